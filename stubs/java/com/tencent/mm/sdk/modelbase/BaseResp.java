package com.tencent.mm.sdk.modelbase;

/**
 * Billing stand-in for the old WeChat SDK's BaseResp (com.tencent.mm.sdk, libammsdk.jar), which no
 * registry serves: the answer WeChat hands back, of which the app reads errCode.
 */
public class BaseResp {
    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
