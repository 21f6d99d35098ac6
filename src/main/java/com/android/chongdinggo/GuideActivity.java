/*
 * Shows the guide layout. Its start button stores the isGuide flag in the private my_pref
 * preferences, opens MainActivity and finishes, so Back does not return to the guide.
 */
package com.android.chongdinggo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.android.chongdinggo.app.BaseActivity;

/**
 * First-run guide. Leaving it stores my_pref/isGuide, so later launches go straight to MainActivity.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.guide_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("my_pref", MODE_PRIVATE).edit();
                editor.putBoolean("isGuide", true);
                // apply writes to disk in the background, but the in-memory preferences hold the
                // flag at once, so a later read of isGuide sees true.
                editor.apply();
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
