/*
 * Write-only request parameters for a paged query by order number: type, order_sn, page and
 * per_page, set only through setters.
 */
package com.android.chongdinggo.model.auction;

public class Auction_DetailRecentlySendData {
    private String type;
    private String order_sn;
    private int page;
    private int per_page;

    public void setType(String type) {
        this.type = type;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }
}
