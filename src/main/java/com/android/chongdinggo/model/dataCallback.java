/*
 * Parses each response body as JSON into a data object with a new Gson instance.
 */
package com.android.chongdinggo.model;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class dataCallback extends Callback<data> {
    @Override
    public data parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), data.class);
    }
}
