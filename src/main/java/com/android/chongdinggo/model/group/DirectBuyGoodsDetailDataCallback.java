/*
 * Reads the body of each response and maps it onto DirectBuyGoodsDetailData, nested comments and
 * image list included.
 */
package com.android.chongdinggo.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DirectBuyGoodsDetailDataCallback extends Callback<DirectBuyGoodsDetailData> {
    @Override
    public DirectBuyGoodsDetailData parseNetworkResponse(Response response, int id) throws Exception {
        return new Gson().fromJson(response.body().string(), DirectBuyGoodsDetailData.class);
    }
}
