package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Billing stand-in for the old WeChat SDK's WXAPIFactory (com.tencent.mm.sdk, libammsdk.jar), which no
 * registry serves. There is no WeChat here: registering and sending fail (false), nothing is paid and
 * no pay result ever comes back, so every order stays unpaid.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return false;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
