package com.android.chongdinggo.activity.mine;

import com.android.chongdinggo.app.BaseActivity;

/**
 * Delivery addresses (written with the orders and payment issue).
 */
public class TakeOverAddressActivity extends BaseActivity {
}
