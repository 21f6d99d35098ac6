package com.android.chongdinggo.activity;

import com.android.chongdinggo.app.BaseActivity;

/**
 * Tab host of the member's lists (written with the auction detail issue).
 */
public class MainTab extends BaseActivity {
}
