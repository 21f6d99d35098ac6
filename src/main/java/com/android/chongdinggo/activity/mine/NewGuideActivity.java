package com.android.chongdinggo.activity.mine;

import com.android.chongdinggo.app.BaseActivity;

/**
 * Web guide pages (written with the member pages issue).
 */
public class NewGuideActivity extends BaseActivity {
}
