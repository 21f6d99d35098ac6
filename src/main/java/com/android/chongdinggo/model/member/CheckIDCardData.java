/*
 * Holds a code and a DataBean with one int status, which is 0 when the key is absent.
 */
package com.android.chongdinggo.model.member;

public class CheckIDCardData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
