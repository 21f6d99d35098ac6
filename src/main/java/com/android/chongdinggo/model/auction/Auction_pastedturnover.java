/*
 * Models a reply carrying a status code and a list of past turnover entries, each a ListBean of
 * string fields plus an int itemType. Gson fills fields by their exact names, so JSON keys such as
 * order_id and c_time must match them. Keys that are absent leave null for strings and 0 for
 * itemType.
 */
package com.android.chongdinggo.model.auction;

import java.util.List;

public class Auction_pastedturnover {
    private int code;
    /**
     * Stays null when the reply has no list key, so iterating it directly would throw.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Has no getter; it is set by the full constructor or a matching JSON key, and is 0
         * otherwise.
         */
        private int itemType;
        private String id;
        private String order_id;
        private String mid;
        private String type;
        private String price;
        private String c_time;
        private String username;
        private String mobile;
        private String nickname;
        private String photo;
        private String city;

        /**
         * No-argument constructor that Gson can use to create entries while parsing.
         */
        public ListBean() {
        }

        /**
         * Builds an entry directly from values, taken in the same order as the fields.
         */
        public ListBean(int itemType, String id, String order_id, String mid, String type, String price, String c_time, String username, String mobile, String nickname, String photo, String city) {
            this.itemType = itemType;
            this.id = id;
            this.order_id = order_id;
            this.mid = mid;
            this.type = type;
            this.price = price;
            this.c_time = c_time;
            this.username = username;
            this.mobile = mobile;
            this.nickname = nickname;
            this.photo = photo;
            this.city = city;
        }

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getMid() {
            return mid;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }

        public String getC_time() {
            return c_time;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCity() {
            return city;
        }
    }
}
