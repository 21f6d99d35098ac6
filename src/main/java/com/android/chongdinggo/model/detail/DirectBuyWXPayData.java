/*
 * Holds a payment reply whose paycode object carries app id, partner id, prepay id, package value,
 * nonce, an int timestamp and a signature.
 */
package com.android.chongdinggo.model.detail;

import com.google.gson.annotations.SerializedName;

public class DirectBuyWXPayData {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PaycodeBean paycode;

        public PaycodeBean getPaycode() {
            return paycode;
        }

        public static class PaycodeBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword, so the field is named wxpackage and this annotation maps
             * it to the JSON key package.
             */
            @SerializedName("package")
            private String wxpackage;
            private String noncestr;
            /**
             * Parsed as int, so a JSON value outside the int range makes Gson throw instead of
             * returning a result.
             */
            private int timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getWxpackage() {
                return wxpackage;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public int getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
