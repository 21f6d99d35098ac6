package com.android.chongdinggo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the main looper until what the app does on other threads (network answers, timers) has come
 * back.
 */
public class AppRun {

    public static Intent waitForNextActivity(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no activity started");
            }
            idle();
        }
        idle();
        return next;
    }

    public static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
