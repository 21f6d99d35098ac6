package com.android.chongdinggo.activity.mine;

import com.android.chongdinggo.app.BaseActivity;

/**
 * Real-name check (written with the sign-in issue).
 */
public class VerifyIdCardActivity extends BaseActivity {
}
