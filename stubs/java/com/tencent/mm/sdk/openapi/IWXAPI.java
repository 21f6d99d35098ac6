package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Billing stand-in for the old WeChat SDK's IWXAPI (com.tencent.mm.sdk, libammsdk.jar), which no
 * registry serves: the calls the app makes to start a WeChat payment and to take its answer.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(PayReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
