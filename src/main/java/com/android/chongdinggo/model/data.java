/*
 * Holds a reply's numeric status code and its message text.
 */
package com.android.chongdinggo.model;

public class data {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
