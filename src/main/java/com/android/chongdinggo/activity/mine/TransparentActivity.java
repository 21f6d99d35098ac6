package com.android.chongdinggo.activity.mine;

import com.android.chongdinggo.app.BaseActivity;

/**
 * Edits one profile field, or shows the share panel (written with the sign-in issue).
 */
public class TransparentActivity extends BaseActivity {
}
