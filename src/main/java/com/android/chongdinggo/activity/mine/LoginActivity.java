package com.android.chongdinggo.activity.mine;

import com.android.chongdinggo.app.BaseActivity;

/**
 * Phone and password login (written with the sign-in issue).
 */
public class LoginActivity extends BaseActivity {
}
