/*
 * Write-only holder of four fields, type, id, mid and token: each setter overwrites one field, and
 * the class declares no getter.
 */
package com.android.chongdinggo.model.auction;

public class Auction_JoinSendData {
    private String type;
    private int id;
    private int mid;
    private String token;

    public void setType(String type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
