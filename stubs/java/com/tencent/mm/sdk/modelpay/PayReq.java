package com.tencent.mm.sdk.modelpay;

/**
 * Billing stand-in for the old WeChat SDK's PayReq (com.tencent.mm.sdk, libammsdk.jar), which no
 * registry serves: the pay order fields the app fills in. Nothing ever sends it anywhere.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
