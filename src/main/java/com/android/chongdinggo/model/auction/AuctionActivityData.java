/*
 * Serializable holder for a list of auction entries. Each entry has id, period, title, thumb and
 * price as strings and time and start as ints. time, start and mid have setters, so an entry can
 * be updated in place, while the other fields stay as constructed.
 */
package com.android.chongdinggo.model.auction;

import java.io.Serializable;
import java.util.List;

public class AuctionActivityData implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * itemType is set by the full constructor but has no getter, so it cannot be read through
         * this class.
         */
        private int itemType;
        private String id;
        private String period;
        private String title;
        private String thumb;
        private String price;
        private int time;
        private int start;
        private String mid;
        private String username;

        /**
         * Creates an empty entry in which every field keeps its default: null for strings and 0
         * for ints.
         */
        public ListBean() {
        }

        public ListBean(int itemType, String id, String period, String title, String thumb, String price, int time, int start, String mid, String username) {
            this.itemType = itemType;
            this.id = id;
            this.period = period;
            this.title = title;
            this.thumb = thumb;
            this.price = price;
            this.time = time;
            this.start = start;
            this.mid = mid;
            this.username = username;
        }

        public String getId() {
            return id;
        }

        public String getPeriod() {
            return period;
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

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getUsername() {
            return username;
        }
    }
}
