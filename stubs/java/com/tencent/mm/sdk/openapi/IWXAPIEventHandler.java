package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Billing stand-in for the old WeChat SDK's IWXAPIEventHandler (com.tencent.mm.sdk, libammsdk.jar),
 * which no registry serves: what IWXAPI.handleIntent hands WeChat's answer to.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
