package com.android.chongdinggo.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.android.chongdinggo.R;

/**
 * Base of the app's screens. initTitle fills the title bar (main_top_title); type 0 shows
 * main_top_back, which closes the screen.
 */
public class BaseActivity extends FragmentActivity {

    protected void initTitle(int type, String title) {
        ((TextView) findViewById(R.id.main_top_title)).setText(title);
        View back = findViewById(R.id.main_top_back);
        if (type == 0) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }
}
