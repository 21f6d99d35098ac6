package com.android.chongdinggo;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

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

    /**
     * Does the host's part for the services the app started: Robolectric records startService
     * without creating the service.
     */
    public static void startServices(Application app) throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class),
                    intent).create().startCommand(0, 1);
        }
    }

    public static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
