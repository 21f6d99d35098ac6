/*
 * Holds one decoded page from MoneyListCallback: code and msg, then data.list of rows whose title,
 * money and c_time are all strings. MessageIndexData reuses this row type, so a field change here
 * alters both replies.
 */
package com.android.chongdinggo.model.member;

import java.util.List;

/**
 * Balance records (余额明细), one page: what a row shows.
 */
public class MoneyList {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String money;
            private String c_time;

            public String getTitle() {
                return title;
            }

            public String getMoney() {
                return money;
            }

            public String getC_time() {
                return c_time;
            }
        }
    }
}
