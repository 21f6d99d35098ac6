/*
 * Reply parsed by AuctionRecentlyOrderCallback with Gson: an int code and a data object that holds
 * a list of username, price and title strings.
 */
package com.android.chongdinggo.model.auction;

import java.util.List;

public class AuctionRecentlyOrder {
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
         * Fragment_Record_List turns each entry of this list into a row of title, username and
         * ¥-prefixed price.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String username;
            private String price;
            private String title;

            public String getUsername() {
                return username;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
