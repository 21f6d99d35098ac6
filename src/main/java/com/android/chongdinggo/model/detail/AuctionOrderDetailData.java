/*
 * Models an order-detail reply: a code and message, plus a nested DataBean with order number,
 * image, title, two prices as strings, an int order code and a payment name.
 */
package com.android.chongdinggo.model.detail;

public class AuctionOrderDetailData {
    private int code;
    private String msg;
    /**
     * Null when the reply has no data key, and getData then returns null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;
        private String thumb;
        private String title;
        /**
         * Prices stay unparsed strings, so any arithmetic needs an explicit conversion.
         */
        private String price;
        private String market_price;
        private int order_code;
        private String pay_name;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getThumb() {
            return thumb;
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

        public int getOrder_code() {
            return order_code;
        }

        public String getPay_name() {
            return pay_name;
        }
    }
}
