/*
 * Holds an avatar-update reply: code, message and the avatar string, all top-level keys.
 */
package com.android.chongdinggo.model.member;

public class DataEditAvatar {
    private int code;
    private String msg;
    private String avatar;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getAvatar() {
        return avatar;
    }
}
