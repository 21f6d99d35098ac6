/*
 * Reply with an int code and a data list. Each entry has username, photo and content strings and
 * an int rate.
 */
package com.android.chongdinggo.model.auction;

import java.util.List;

/**
 * 一件拍品的晒单: 晒单人, 头像, 内容和评分
 */
public class Auction_OrderShare {
    private int code;
    /**
     * Here data is the list itself, not an object that wraps a list as in AuctionRecentlyOrder.
     */
    private List<ListBean> data;

    public int getCode() {
        return code;
    }

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean {
        private String username;
        private String photo;
        private String content;
        private int rate;

        public String getUsername() {
            return username;
        }

        public String getPhoto() {
            return photo;
        }

        public String getContent() {
            return content;
        }

        public int getRate() {
            return rate;
        }
    }
}
