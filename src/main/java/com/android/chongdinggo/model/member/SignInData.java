/*
 * Holds a decoded sign-in reply: msg plus score and continue; there is no code field.
 */
package com.android.chongdinggo.model.member;

import com.google.gson.annotations.SerializedName;

public class SignInData {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String score;
        /**
         * continue is a Java keyword, so the field has another name and this annotation binds it
         * to the JSON key.
         */
        @SerializedName("continue")
        private String continueX;

        public String getScore() {
            return score;
        }

        public String getContinue() {
            return continueX;
        }
    }
}
