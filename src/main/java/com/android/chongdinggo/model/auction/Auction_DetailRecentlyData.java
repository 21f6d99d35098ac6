/*
 * Serializable list of records for an auction. Each ListBean holds getting, mid, username, photo,
 * type, ip, city, c_time and price as strings. It also has an int itemType, exposed through
 * MultiItemEntity, so a multi-type BaseQuickAdapter can choose a layout for each row.
 */
package com.android.chongdinggo.model.auction;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Auction_DetailRecentlyData implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Implementing MultiItemEntity makes getItemType the layout key when these beans feed a
     * multi-item adapter. Only the full constructor sets the value, so the no-argument constructor
     * leaves it 0.
     */
    public static class ListBean implements MultiItemEntity, Serializable {
        private int itemType;
        private String getting;
        private String mid;
        private String username;
        private String photo;
        private String type;
        private String ip;
        private String city;
        private String c_time;
        private String price;

        public ListBean() {
        }

        public ListBean(int itemType, String getting, String mid, String username, String photo, String type, String ip, String city, String c_time, String price) {
            this.itemType = itemType;
            this.getting = getting;
            this.mid = mid;
            this.username = username;
            this.photo = photo;
            this.type = type;
            this.ip = ip;
            this.city = city;
            this.c_time = c_time;
            this.price = price;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public String getGetting() {
            return getting;
        }

        /**
         * getting is the only field with a setter, so it alone can change after construction.
         */
        public void setGetting(String getting) {
            this.getting = getting;
        }

        public String getMid() {
            return mid;
        }

        public String getUsername() {
            return username;
        }

        public String getPhoto() {
            return photo;
        }

        public String getType() {
            return type;
        }

        public String getIp() {
            return ip;
        }

        public String getCity() {
            return city;
        }

        public String getC_time() {
            return c_time;
        }

        public String getPrice() {
            return price;
        }
    }
}
