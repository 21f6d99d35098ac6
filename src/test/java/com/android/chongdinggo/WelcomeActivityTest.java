/*
 * Drives the splash screen against a server started for each test. On a first run the splash must
 * cache the category list, start the four WebSocket services in order, open the guide and finish.
 * A stored isGuide flag sends it to MainActivity instead. A cache location blocked by a file must
 * still lead on. Destroying the splash early must leave nothing started, and the guide's start
 * button must store the flag and open main.
 */
package com.android.chongdinggo;

import android.content.Context;
import android.content.Intent;

import com.android.chongdinggo.server.ShopServer;
import com.android.chongdinggo.service.WebSocketService;
import com.android.chongdinggo.service.WebSocketService1;
import com.android.chongdinggo.service.WebSocketService2;
import com.android.chongdinggo.service.WebSocketService3;
import com.jakewharton.disklrucache.DiskLruCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void firstRunCachesCategoriesStartsServicesAndOpensGuide() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        // Up to six seconds are allowed for the hand-off; the captured Intent names the next
        // screen, which is not launched.
        Intent next = AppRun.waitForNextActivity(activity, 6000);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The arguments are directory, app version, values per entry and size limit; DiskLruCache
        // discards an existing cache opened with a different version or value count, so these must
        // match what the app writes.
        DiskLruCache cache = DiskLruCache.open(new File(activity.getCacheDir(), "data"), 1, 1, 1024 * 1024);
        DiskLruCache.Snapshot cached = cache.get("cache_home_sortdata_search");
        assertNotNull(cached);
        assertTrue(cached.getString(0).contains("\"name\":\"数码\""));

        // getNextStartedService removes entries in start order, so the loop checks both that four
        // services started and that their order is WebSocketService, 1, 2, 3; a missing one
        // returns null and fails with an exception.
        ShadowApplication app = shadowOf(activity.getApplication());
        for (Class<?> service : new Class<?>[]{WebSocketService.class, WebSocketService1.class,
                WebSocketService2.class, WebSocketService3.class}) {
            assertEquals(service.getName(), app.getNextStartedService().getComponent().getClassName());
        }
    }

    @Test
    public void laterRunOpensMain() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is stored before the activity is built and
        // reads it.
        context.getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putBoolean("isGuide", true).commit();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                AppRun.waitForNextActivity(activity, 6000).getComponent().getClassName());
    }

    @Test
    public void aCacheThatCannotOpenStillLeadsOn() throws Exception {
        // createNewFile returns false if the path already exists, so the assertion also proves it
        // was free; a plain file there stops the cache from opening as a directory.
        File data = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "data");
        assertTrue(data.createNewFile());
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(),
                AppRun.waitForNextActivity(activity, 6000).getComponent().getClassName());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingLater() throws Exception {
        // The splash is destroyed before its hand-off can run; after five more seconds of looper
        // time, no start must have been recorded.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy().get();
        AppRun.idleFor(5000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void leavingGuideStoresFlagAndOpensMain() {
        // Needs no server; the click alone must write isGuide and start main.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.guide_start).performClick();
        assertTrue(guide.getSharedPreferences("my_pref", Context.MODE_PRIVATE).getBoolean("isGuide", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
