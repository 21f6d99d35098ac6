/*
 * Reads the response body as one string and parses it into Auction_OrderShare with a new Gson
 * instance. Subclasses supply onError and onResponse.
 */
package com.android.chongdinggo.model.auction;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class Auction_OrderShareCallback extends Callback<Auction_OrderShare> {
    @Override
    public Auction_OrderShare parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), Auction_OrderShare.class);
    }
}
