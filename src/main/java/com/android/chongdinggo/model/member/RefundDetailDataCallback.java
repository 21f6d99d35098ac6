/*
 * Reads the response body as text and has Gson decode it into RefundDetailData; subclasses still
 * handle the result and any error.
 */
package com.android.chongdinggo.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class RefundDetailDataCallback extends Callback<RefundDetailData> {
    @Override
    public RefundDetailData parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), RefundDetailData.class);
    }
}
