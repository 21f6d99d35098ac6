/*
 * Serializable class with no fields or methods; its instances carry no data.
 */
package com.android.chongdinggo.model.auction;

import java.io.Serializable;

public class AuctionBannerData implements Serializable {
}
