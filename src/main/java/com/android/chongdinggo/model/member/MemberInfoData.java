/*
 * Holds a decoded member profile from MemberInfoDataCallback: a code and a data block of profile
 * strings. Unlike most replies here it has no msg field, so a msg key in the JSON is ignored.
 */
package com.android.chongdinggo.model.member;

public class MemberInfoData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mid;
        private String nickname;
        private String photo;
        private String mobile;
        private String sex;
        /**
         * coin, free_coin and score arrive as strings, so any arithmetic on them needs parsing
         * first and a null check for missing keys.
         */
        private String coin;
        private String free_coin;
        private String score;

        public String getMid() {
            return mid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSex() {
            return sex;
        }

        public String getCoin() {
            return coin;
        }

        public String getFree_coin() {
            return free_coin;
        }

        public String getScore() {
            return score;
        }
    }
}
