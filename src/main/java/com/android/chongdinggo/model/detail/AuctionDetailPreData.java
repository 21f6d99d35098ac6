/*
 * Holds a code and message from a reply; absent keys leave 0 and null.
 */
package com.android.chongdinggo.model.detail;

public class AuctionDetailPreData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
