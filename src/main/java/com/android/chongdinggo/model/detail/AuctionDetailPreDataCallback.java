/*
 * Reads the full response body as text and maps its JSON onto AuctionDetailPreData, leaving the
 * rest of Callback to each caller.
 */
package com.android.chongdinggo.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AuctionDetailPreDataCallback extends Callback<AuctionDetailPreData> {
    @Override
    public AuctionDetailPreData parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), AuctionDetailPreData.class);
    }
}
