/*
 * Turns the response body into MainSearchSortData by reading it as text and mapping it with Gson.
 */
package com.android.chongdinggo.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainSearchSortDataCallback extends Callback<MainSearchSortData> {
    @Override
    public MainSearchSortData parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), MainSearchSortData.class);
    }
}
