/*
 * Wraps OkHttpUtils builders so each call site sends a GET or form POST in one line; the
 * three-argument overloads pass null headers on, and execute hands the request and its response to
 * the given callback, which parses it.
 */
package com.android.chongdinggo.utils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

/**
 * GET and form POST requests; headers and params may be null.
 */
public class HttpUtils {

    public static void get(String url, Map<String, String> params, Callback callback) {
        get(url, null, params, callback);
    }

    public static void get(String url, Map<String, String> headers, Map<String, String> params, Callback callback) {
        OkHttpUtils.get().url(url).headers(headers).params(params).build().execute(callback);
    }

    public static void post(String url, Map<String, String> params, Callback callback) {
        post(url, null, params, callback);
    }

    public static void post(String url, Map<String, String> headers, Map<String, String> params, Callback callback) {
        OkHttpUtils.post().url(url).headers(headers).params(params).build().execute(callback);
    }
}
