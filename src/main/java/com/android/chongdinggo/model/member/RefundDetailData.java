/*
 * Holds a decoded refund detail from RefundDetailDataCallback: code and msg, then a data block
 * describing one order's refund. Only status is numeric; every other field is a string that reads
 * null when its key is absent.
 */
package com.android.chongdinggo.model.member;

public class RefundDetailData {
    private int code;
    private String msg;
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
        private String order_id;
        /** 0 未申请, 1 申请中, 2 同意退货, 3 已寄回, 4 退款成功, 5 已拒绝 */
        private int status;
        private String type;
        private String content;
        private String reason;
        /**
         * Gson fills the store_ and express_ fields only from JSON keys spelled exactly so,
         * underscores included; a differently named key leaves the field null.
         */
        private String store_name;
        private String store_phone;
        private String store_address;
        private String express_name;
        private String express_number;

        public String getOrder_id() {
            return order_id;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getReason() {
            return reason;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_phone() {
            return store_phone;
        }

        public String getStore_address() {
            return store_address;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_number() {
            return express_number;
        }
    }
}
