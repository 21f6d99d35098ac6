package com.android.chongdinggo.activity.mine;

import android.os.Bundle;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;
import com.android.chongdinggo.fragment.group.Fragment_NewerGuideWeb;

/**
 * Web guide pages: shows the page at "web_url" under the "title" bar (新手指南, the price-history chart).
 */
public class NewGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_object);
        initTitle(0, getIntent().getStringExtra("title"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.base_object_content,
                    Fragment_NewerGuideWeb.newInstance(getIntent().getStringExtra("web_url"), "")).commit();
        }
    }
}
