/*
 * Write-only request parameters holding a type string and an int id, set only through setters.
 */
package com.android.chongdinggo.model.auction;

public class AuctionDetailSendData {
    private String type;
    private int id;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }
}
