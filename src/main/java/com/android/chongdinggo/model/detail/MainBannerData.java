/*
 * Holds a code and a list of banner entries, each with path, link, title and image source strings.
 */
package com.android.chongdinggo.model.detail;

import java.util.List;

public class MainBannerData {
    private int code;
    /**
     * Null if the reply lacks data; an empty JSON array gives an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String path;
        private String link;
        private String title;
        private String src;

        public String getPath() {
            return path;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getSrc() {
            return src;
        }
    }
}
