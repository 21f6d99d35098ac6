package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Billing stand-in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk, libammsdk.jar), which no
 * registry serves. There is no WeChat here: sendReq pays nothing and, as the WeChat app does when
 * the user leaves its pay screen, opens the app's <package>.wxapi.WXPayEntryActivity with the
 * answer "cancelled" (ERR_USER_CANCEL), which handleIntent hands to onResp. Every order stays unpaid.
 */
public class WXAPIFactory {
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                context.startActivity(new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
