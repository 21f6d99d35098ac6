package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in for the Alipay SDK's PayTask (com.alipay.sdk), which no registry serves. There is
 * no Alipay here: payV2 pays nothing and answers at once as a payment the user cancelled
 * (resultStatus "6001"), never "9000", so every order stays unpaid.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** The keys are those the app's PayResult reads: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
