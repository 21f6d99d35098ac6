/*
 * Holds a payment reply's message and a DataBean whose single paycode string is read by
 * getPaycode.
 */
package com.android.chongdinggo.model.detail;

public class DirectBuyAliPayData {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String paycode;

        public String getPaycode() {
            return paycode;
        }
    }
}
