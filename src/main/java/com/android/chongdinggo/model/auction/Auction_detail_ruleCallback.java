/*
 * Parses a response into Auction_detail_rule: the body is read whole as a string, then Gson maps
 * its JSON keys onto the fields.
 */
package com.android.chongdinggo.model.auction;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class Auction_detail_ruleCallback extends Callback<Auction_detail_rule> {
    @Override
    public Auction_detail_rule parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), Auction_detail_rule.class);
    }
}
