/*
 * Groups a Bannerdata holder of thumbnail, link and path strings; the outer class itself has no
 * members.
 */
package com.android.chongdinggo.model.detail;

public class Banner {
    /**
     * Static nested, so it can be created without a Banner instance.
     */
    public static class Bannerdata {
        private String thumb;
        private String link;
        private String path;

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
