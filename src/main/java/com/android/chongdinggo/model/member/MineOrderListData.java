/*
 * Holds a decoded order list from MineOrderListDataCallback. Here data is the array of orders
 * itself, not an object holding a list key, so the JSON data value must be an array for Gson to
 * decode it.
 */
package com.android.chongdinggo.model.member;

import java.util.List;

/**
 * 我的订单列表 (拍卖订单和直购订单共用)
 */
public class MineOrderListData {
    private int code;
    private String msg;
    private List<ListBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean {
        private String id;
        private String order_sn;
        private String auction_id;
        private String title;
        private String thumb;
        private String price;
        /**
         * status and order_code read 0 when their keys are absent, which a caller cannot tell from
         * a real 0; the string fields read null instead.
         */
        private int status;
        private int order_code;
        private String status_name;
        private String content;

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getAuction_id() {
            return auction_id;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getPrice() {
            return price;
        }

        public int getStatus() {
            return status;
        }

        public int getOrder_code() {
            return order_code;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getContent() {
            return content;
        }
    }
}
