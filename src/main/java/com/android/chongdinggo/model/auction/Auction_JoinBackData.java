/*
 * Serializable reply holding code and msg strings, an int id and mid, a username, a double price,
 * an int time and a sort list. Each SortBean holds mid, photo, username and count as strings. A
 * SortBean's itemType is set by its full constructor but has no getter.
 */
package com.android.chongdinggo.model.auction;

import java.io.Serializable;
import java.util.List;

public class Auction_JoinBackData implements Serializable {
    /**
     * code is a String here, while AuctionRecentlyOrder and Auction_OrderDetailData use an int
     * code, so compare it as text.
     */
    private String code;
    private String msg;
    private int id;
    private int mid;
    private String username;
    /**
     * price is a double here, unlike the string prices in the other models of this package.
     */
    private double price;
    private int time;
    private List<SortBean> sort;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getId() {
        return id;
    }

    public int getMid() {
        return mid;
    }

    public String getUsername() {
        return username;
    }

    public double getPrice() {
        return price;
    }

    public int getTime() {
        return time;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public static class SortBean implements Serializable {
        private int itemType;
        private String mid;
        private String photo;
        private String username;
        private String count;

        public SortBean() {
        }

        public SortBean(int itemType, String mid, String photo, String username, String count) {
            this.itemType = itemType;
            this.mid = mid;
            this.photo = photo;
            this.username = username;
            this.count = count;
        }

        public String getMid() {
            return mid;
        }

        public String getPhoto() {
            return photo;
        }

        public String getUsername() {
            return username;
        }

        public String getCount() {
            return count;
        }
    }
}
