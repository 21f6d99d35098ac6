/*
 * Holds a code and message from a reply; missing keys leave 0 and null.
 */
package com.android.chongdinggo.model.detail;

public class DirectBuyJifenData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
