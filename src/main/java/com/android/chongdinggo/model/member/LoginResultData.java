/*
 * Holds a decoded login reply from LoginResultDataCallback: code and msg, and in data the UID,
 * UNAME, UPSW and avatar strings. The upper-case fields bind only to JSON keys spelled in the same
 * upper case.
 */
package com.android.chongdinggo.model.member;

public class LoginResultData {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String UID;
        private String UNAME;
        private String UPSW;
        private String avatar;

        public String getUID() {
            return UID;
        }

        public String getUNAME() {
            return UNAME;
        }

        public String getUPSW() {
            return UPSW;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
