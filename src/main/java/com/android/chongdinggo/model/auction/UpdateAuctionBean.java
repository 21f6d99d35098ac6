/*
 * Mutable holder for a username, a price as a double and a boolean flag, filled through setters
 * rather than parsed in this class.
 */
package com.android.chongdinggo.model.auction;

public class UpdateAuctionBean {
    private String username;
    private double price;
    /**
     * Defaults to false until setIspass_in is called.
     */
    private boolean ispass_in;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public boolean ispass_in() {
        return ispass_in;
    }

    public void setIspass_in(boolean ispass_in) {
        this.ispass_in = ispass_in;
    }
}
