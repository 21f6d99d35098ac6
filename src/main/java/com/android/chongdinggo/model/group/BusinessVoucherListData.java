/*
 * Models a voucher list reply whose entries sit one level down, under data.list. Each ListBean
 * carries id, title, summary, price, coin, thumbnail and start and end times, all as strings.
 */
package com.android.chongdinggo.model.group;

import java.util.List;

public class BusinessVoucherListData {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Reached as getData().getList(); either step yields null when its key is missing from the
         * reply.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String summary;
            private String price;
            private String coin;
            private String thumb;
            /**
             * Times are kept as the raw strings sent by the server; no parsing happens here.
             */
            private String start_time;
            private String end_time;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSummary() {
                return summary;
            }

            public String getPrice() {
                return price;
            }

            public String getCoin() {
                return coin;
            }

            public String getThumb() {
                return thumb;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
