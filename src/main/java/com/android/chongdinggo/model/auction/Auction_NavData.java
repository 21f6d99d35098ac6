/*
 * Serializable list of entries, each a title and a src string, readable only through getters.
 */
package com.android.chongdinggo.model.auction;

import java.io.Serializable;
import java.util.List;

public class Auction_NavData implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String title;
        private String src;

        public String getTitle() {
            return title;
        }

        public String getSrc() {
            return src;
        }
    }
}
