/*
 * Holds a code and a flat list of goods summaries, each with id, price, title, thumbnail and score
 * strings.
 */
package com.android.chongdinggo.model.group;

import java.util.List;

public class DirectBuyGoodsList {
    private int code;
    /**
     * Sits at the top level next to code, unlike replies that wrap entries in a data object.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String price;
        private String title;
        private String thumb;
        private String score;

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getScore() {
            return score;
        }
    }
}
