/*
 * Holds a parsed reply with a numeric code and a text data field.
 */
package com.android.chongdinggo.model.auction;

public class Auction_detail_rule {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
