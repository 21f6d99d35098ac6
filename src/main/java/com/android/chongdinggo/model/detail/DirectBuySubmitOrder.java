/*
 * Holds an order-submission reply: an int error, a message and the new order number.
 */
package com.android.chongdinggo.model.detail;

public class DirectBuySubmitOrder {
    /**
     * Read from the key error, not code as in the other replies.
     */
    private int error;
    private String msg;
    private DataBean data;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String order_sn;

        public String getOrder_sn() {
            return order_sn;
        }
    }
}
