package com.android.chongdinggo.fragment.member;

import android.support.v4.app.Fragment;

/**
 * The member's direct-buy orders (written with the auction detail issue).
 */
public class Fragment_Mine_DirectBuy_Order extends Fragment {
    public static final String DIRECTBUY_ORDER_PAY = "com.android.chongdinggo.DIRECTBUY_ORDER_PAY";
}
