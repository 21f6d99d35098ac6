package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' RequestCall: runs the request on OkHttp's threads, parses the body there
 * through the callback, and delivers onError or onResponse on the main thread. A non-2xx status and a
 * parse failure both go to onError.
 */
public class RequestCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    /**
     * Unlike the library, no onBefore, onAfter or progress hook runs, the success test can't be
     * overridden through the callback, and there is no cancel or per-call timeout.
     */
    public void execute(final Callback callback) {
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(call, e, callback);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed , reponse's code is : " + response.code());
                    }
                    final Object result = callback.parseNetworkResponse(response, 0);
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, 0);
                        }
                    });
                } catch (Exception e) {
                    sendError(call, e, callback);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void sendError(final Call call, final Exception e, final Callback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, 0);
            }
        });
    }
}
