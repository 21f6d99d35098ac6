/*
 * Reads the whole response body as one string and parses it into AuctionRecentlyOrder with a new
 * Gson instance. Subclasses supply onError and onResponse.
 */
package com.android.chongdinggo.model.auction;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AuctionRecentlyOrderCallback extends Callback<AuctionRecentlyOrder> {
    @Override
    public AuctionRecentlyOrder parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), AuctionRecentlyOrder.class);
    }
}
