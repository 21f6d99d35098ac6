package com.android.chongdinggo;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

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

    /** Runs the main looper for ms of real time, for what must not happen in that time. */
    public static void idleFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
        }
    }

    /** Runs the main looper, with its clock moving on, until the screen shows what is asked for. */
    public static void until(Callable<Boolean> shown, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!shown.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not shown in " + timeoutMs + " ms");
            }
            idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
