package com.android.chongdinggo;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * The host's clock for the app's own threads: SystemClock.sleep waits as long as on a device, then
 * moves the app's clock on by that time (Robolectric alone moves the clock without waiting, so a
 * thread that sleeps in a loop would flood the main looper).
 */
@Implements(SystemClock.class)
public class RealSleepClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        ShadowPausedSystemClock.sleep(ms);
    }
}
