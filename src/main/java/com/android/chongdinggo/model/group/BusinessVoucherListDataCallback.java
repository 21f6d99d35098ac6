/*
 * Converts the response body into BusinessVoucherListData, whose entries then sit under
 * getData().getList() for the caller.
 */
package com.android.chongdinggo.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BusinessVoucherListDataCallback extends Callback<BusinessVoucherListData> {
    @Override
    public BusinessVoucherListData parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), BusinessVoucherListData.class);
    }
}
