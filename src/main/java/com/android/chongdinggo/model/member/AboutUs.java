/*
 * Holds a reply whose DataBean carries about-us text, telephone, app logo and version strings,
 * with code and message alongside.
 */
package com.android.chongdinggo.model.member;

public class AboutUs {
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
        private String aboutus;
        private String tel;
        private String app_logo;
        /**
         * Kept as the server's string; no comparison or parsing happens here.
         */
        private String version;

        public String getAboutus() {
            return aboutus;
        }

        public String getTel() {
            return tel;
        }

        public String getApp_logo() {
            return app_logo;
        }

        public String getVersion() {
            return version;
        }
    }
}
