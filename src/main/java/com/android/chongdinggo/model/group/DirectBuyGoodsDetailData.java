/*
 * Models a product detail reply: code, message and a DataBean with identity, category, image list,
 * price, score, int stock, store name and logo, content and comments. CommentsBean is declared
 * directly in this class, not inside DataBean, yet DataBean's comments list uses it. Gson fills
 * the nested objects by field name.
 */
package com.android.chongdinggo.model.group;

import java.util.List;

public class DirectBuyGoodsDetailData {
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
        private String id;
        private String title;
        private String cat_name;
        /**
         * Each string in the thumbs array becomes one list entry, keeping the array's order.
         */
        private List<String> thumbs;
        private String price;
        private String score;
        /**
         * An int, so a stock of 0 cannot be told apart from a missing stock key.
         */
        private int stock;
        private String store_name;
        private String store_logo;
        private String content;
        private List<CommentsBean> comments;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCat_name() {
            return cat_name;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public String getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }

        public int getStock() {
            return stock;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getStore_logo() {
            return store_logo;
        }

        public String getContent() {
            return content;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }
    }

    /**
     * Each comment holds the author's username, text and a c_time string.
     */
    public static class CommentsBean {
        private String username;
        private String content;
        private String c_time;

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getC_time() {
            return c_time;
        }
    }
}
