/*
 * Holds a code and a payment list under data.payment, each entry giving pay id, pay code, pay name
 * and thumbnail.
 */
package com.android.chongdinggo.model.group;

import java.util.List;

public class FlowPaymentData {
    private int code;
    /**
     * Null when data is absent, in which case getData().getPayment() throws a
     * NullPointerException.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PaymentBean> payment;

        public List<PaymentBean> getPayment() {
            return payment;
        }

        public static class PaymentBean {
            private String pay_id;
            /**
             * Unlike the PaymentBean in DirectBuyOrderPayMethodData, this one also carries
             * pay_code.
             */
            private String pay_code;
            private String pay_name;
            private String thumb;

            public String getPay_id() {
                return pay_id;
            }

            public String getPay_code() {
                return pay_code;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getThumb() {
                return thumb;
            }
        }
    }
}
