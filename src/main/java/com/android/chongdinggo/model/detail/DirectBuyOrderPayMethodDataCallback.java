/*
 * Builds a DirectBuyOrderPayMethodData from the response JSON; Gson also fills the inherited
 * address and total fields of its nested beans.
 */
package com.android.chongdinggo.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DirectBuyOrderPayMethodDataCallback extends Callback<DirectBuyOrderPayMethodData> {
    @Override
    public DirectBuyOrderPayMethodData parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), DirectBuyOrderPayMethodData.class);
    }
}
