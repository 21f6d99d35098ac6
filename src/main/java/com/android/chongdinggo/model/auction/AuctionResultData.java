/*
 * Serializable, read-only record of one auction: id, title, member mid and username, last_price,
 * and the int values time and start, exposed only through getters.
 */
package com.android.chongdinggo.model.auction;

import java.io.Serializable;

public class AuctionResultData implements Serializable {
    private String id;
    private String title;
    private int mid;
    private String username;
    private String last_price;
    private int time;
    private int start;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getMid() {
        return mid;
    }

    public String getUsername() {
        return username;
    }

    public String getLast_price() {
        return last_price;
    }

    public int getTime() {
        return time;
    }

    public int getStart() {
        return start;
    }
}
