/*
 * Reply parsed by Auction_OrderDetailDataCallback: an int code and a data object. The data holds
 * order_sn, auction_id, title, price, market_price, start_price, per_price, brokerage,
 * first_countdown and returns_rate as strings, plus a thumbs array.
 */
package com.android.chongdinggo.model.auction;

public class Auction_OrderDetailData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Numeric values arrive as strings, so callers must parse them before doing arithmetic. A
         * field absent from the reply stays null.
         */
        private String order_sn;
        private String auction_id;
        private String title;
        private String price;
        private String market_price;
        private String start_price;
        private String per_price;
        private String brokerage;
        private String first_countdown;
        private String returns_rate;
        /**
         * thumbs is a plain array, while Auction_detail's thumbs is a List<String>. The getter
         * returns the array itself, so changes made through it also show here.
         */
        private String[] thumbs;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAuction_id() {
            return auction_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getStart_price() {
            return start_price;
        }

        public String getPer_price() {
            return per_price;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public String getFirst_countdown() {
            return first_countdown;
        }

        public String getReturns_rate() {
            return returns_rate;
        }

        public String[] getThumbs() {
            return thumbs;
        }
    }
}
