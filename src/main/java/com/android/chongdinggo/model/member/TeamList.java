/*
 * Holds one decoded page of group-buys from TeamListCallback: code and msg, then data.list of
 * rows. Every row field is a string here, status included, so a list row's status is compared as
 * text while TeamDetailData's is an int.
 */
package com.android.chongdinggo.model.member;

import java.util.List;

/**
 * The member's group-buys (拼团), one page: what a row shows.
 */
public class TeamList {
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
         * Null when the JSON has no list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String thumb;
            private String price;
            private String status;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
