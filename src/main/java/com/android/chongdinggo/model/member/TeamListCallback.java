/*
 * Reads the whole response body as text and has Gson decode it into TeamList; subclasses handle
 * the result and errors.
 */
package com.android.chongdinggo.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class TeamListCallback extends Callback<TeamList> {
    @Override
    public TeamList parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), TeamList.class);
    }
}
