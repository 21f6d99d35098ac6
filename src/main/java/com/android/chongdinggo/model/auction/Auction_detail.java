/*
 * Serializable wrapper around one auction. It holds id, period, title and a thumbs list. It also
 * holds price, market_price, start_price, per_price, brokerage, first_countdown, returns_rate,
 * safe_price and top_price as strings. Only time and start are ints with setters, so they can
 * change in place while the other fields keep the values they were given.
 */
package com.android.chongdinggo.model.auction;

import java.io.Serializable;
import java.util.List;

public class Auction_detail implements Serializable {
    private AuctionBean auction;

    public AuctionBean getAuction() {
        return auction;
    }

    public static class AuctionBean implements Serializable {
        private String id;
        private String period;
        private String title;
        /**
         * getThumbs returns this list itself, which is null when it was never set.
         */
        private List<String> thumbs;
        private String price;
        private String market_price;
        private String start_price;
        private String per_price;
        private String brokerage;
        private String first_countdown;
        private String returns_rate;
        private String safe_price;
        private String top_price;
        /**
         * time and start can be updated without rebuilding the bean. Every holder of the same
         * instance sees the change.
         */
        private int time;
        private int start;

        public String getId() {
            return id;
        }

        public String getPeriod() {
            return period;
        }

        public String getTitle() {
            return title;
        }

        public List<String> getThumbs() {
            return thumbs;
        }

        public String getPrice() {
            return price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getStart_price() {
            return start_price;
        }

        public String getPer_price() {
            return per_price;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public String getFirst_countdown() {
            return first_countdown;
        }

        public String getReturns_rate() {
            return returns_rate;
        }

        public String getSafe_price() {
            return safe_price;
        }

        public String getTop_price() {
            return top_price;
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
    }
}
