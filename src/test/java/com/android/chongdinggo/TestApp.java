package com.android.chongdinggo;

import android.app.Application;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * The tests' application: each test starts with ButterKnife's click gate open. A click at the end of
 * the test before shuts it, and its reopening, posted to the main looper, is dropped when that test
 * ends.
 */
public class TestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
