package com.android.chongdinggo.activity.mine;

import com.android.chongdinggo.app.BaseActivity;

/**
 * Voucher packs (written with the orders and payment issue).
 */
public class BuyTicketActivity extends BaseActivity {
}
