/*
 * Answers login questions by reading SharedPreferences on every call; the lazily built singleton
 * holds no fields of its own, so values written elsewhere show up at once. ObjectUtils.getHeader
 * reads the id and token from here, and ObjectUtils.reLogin clears the same file.
 */
package com.android.chongdinggo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录信息, 存在 "userthreedata": threename, threephoto, threeid, threepd, threeplogintype(int)
 */
public class LoginState {
    private static LoginState instance;

    private LoginState() {
    }

    public static synchronized LoginState getInstance() {
        if (instance == null) {
            instance = new LoginState();
        }
        return instance;
    }

    private SharedPreferences getSp(Context context) {
        return context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
    }

    /**
     * A missing or empty threeid counts as logged out.
     */
    public boolean isLogin(Context context) {
        return !getid(context).equals("");
    }

    public String getid(Context context) {
        return getSp(context).getString("threeid", "");
    }

    /**
     * 0 昵称, 1 头像, 2 token, 3 登录方式
     */
    public String getUserInfo(Context context, int n) {
        SharedPreferences sp = getSp(context);
        switch (n) {
            case 0:
                return sp.getString("threename", "");
            case 1:
                return sp.getString("threephoto", "");
            case 2:
                return sp.getString("threepd", "");
            case 3:
                // Stored as an int, so this reads 0 when unset and returns it as text, for example
                // "0".
                return String.valueOf(sp.getInt("threeplogintype", 0));
            default:
                return "";
        }
    }
}
