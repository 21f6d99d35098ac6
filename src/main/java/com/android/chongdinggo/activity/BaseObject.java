package com.android.chongdinggo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.chongdinggo.R;
import com.android.chongdinggo.app.BaseActivity;

/**
 * One-fragment host: shows under its title bar the page that the "title" extra names; a title whose
 * page the app doesn't hold shows the title bar alone.
 */
public class BaseObject extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_object);
        String title = getIntent().getStringExtra("title");
        initTitle(0, title);
        Fragment fragment = pageFor(title == null ? "" : title);
        if (fragment != null && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.base_object_content, fragment).commit();
        }
    }

    private Fragment pageFor(String title) {
        switch (title) {
            default:
                return null;
        }
    }
}
