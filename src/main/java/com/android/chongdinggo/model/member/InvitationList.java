/*
 * Holds one decoded page of invitation records from InvitationListCallback: code and msg, then
 * data.list, whose entries carry nickname, photo, c_time and free_coin as strings.
 */
package com.android.chongdinggo.model.member;

import java.util.List;

public class InvitationList {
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
        /**
         * Null when the JSON has no list key, so check before iterating; an empty JSON array gives
         * an empty list instead.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String nickname;
            private String photo;
            private String c_time;
            private String free_coin;

            public String getNickname() {
                return nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public String getC_time() {
                return c_time;
            }

            public String getFree_coin() {
                return free_coin;
            }
        }
    }
}
