/*
 * Parses the full response body string into Auction_OrderDetailData with a new Gson instance.
 * Subclasses supply onError and onResponse.
 */
package com.android.chongdinggo.model.auction;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class Auction_OrderDetailDataCallback extends Callback<Auction_OrderDetailData> {
    @Override
    public Auction_OrderDetailData parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), Auction_OrderDetailData.class);
    }
}
