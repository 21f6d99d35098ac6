/*
 * Holds a bare code and msg reply, decoded by SendCodeDataCallback, with no data block.
 */
package com.android.chongdinggo.model.member;

public class SendCodeData {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
