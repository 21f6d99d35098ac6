/*
 * Holds a decoded sign-in summary from SignInRCDataCallback. Unlike the other replies, code is a
 * string here, so callers compare it as text; signed is the one int, reading 0 when absent, and
 * every other data field is a string.
 */
package com.android.chongdinggo.model.member;

public class SignInRCData {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String today_sign_score;
        private String total_left;
        private String continue_sign;
        private int signed;
        private String rule;
        private String explain;

        public String getToday_sign_score() {
            return today_sign_score;
        }

        public String getTotal_left() {
            return total_left;
        }

        public String getContinue_sign() {
            return continue_sign;
        }

        public int getSigned() {
            return signed;
        }

        public String getRule() {
            return rule;
        }

        public String getExplain() {
            return explain;
        }
    }
}
