/*
 * Activity that WeChat opens after a payment: onCreate hands the incoming intent to the WeChat
 * API, which reports the result to onResp, and then finishes without showing a layout. onResp
 * turns the error code into a success, cancel or failure toast.
 */
package com.android.chongdinggo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.android.chongdinggo.utils.ObjectUtils;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果: 微信支付完回到这里, 提示结果后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ObjectUtils.toast(this, "支付成功");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ObjectUtils.toast(this, "支付取消");
        } else {
            ObjectUtils.toast(this, "支付失败");
        }
    }
}
