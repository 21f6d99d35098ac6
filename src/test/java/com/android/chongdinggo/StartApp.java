/*
 * Follows the launch chain by rebuilding each next screen from the Intent the previous one
 * started, because Robolectric records started activities instead of launching them. Each wait
 * allows up to ten seconds. The guide step is taken only when the splash chose GuideActivity.
 * print dumps the visible text of each screen depth-first.
 */
package com.android.chongdinggo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.chongdinggo.server.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, as a user launches it: the stand-in server comes up, WelcomeActivity runs its
 * splash, a first run goes on from the guide, and the main screen that follows is printed. Run by
 * the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start();
        try {
            Activity splash = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            System.out.println("== " + splash.getClass().getSimpleName());
            print(splash.getWindow().getDecorView(), "");
            // The follow-up class is resolved by name through reflection, so whichever screen the
            // splash picks is built, with its Intent extras intact.
            Intent next = AppRun.waitForNextActivity(splash, 10000);
            AppRun.startServices(splash.getApplication());
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Only a first run lands here; the guide's start button leads on, and the screen it
            // starts replaces screen.
            if (screen instanceof GuideActivity) {
                System.out.println("== " + screen.getClass().getSimpleName());
                print(screen.getWindow().getDecorView(), "");
                screen.findViewById(R.id.guide_start).performClick();
                next = AppRun.waitForNextActivity(screen, 10000);
                screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
            // A fixed budget of 100 idle passes, not a condition, gives the main screen's
            // asynchronous loads time to fill views before they are printed.
            for (int i = 0; i < 100; i++) {
                AppRun.idle();
            }
            System.out.println("== " + screen.getClass().getSimpleName());
            print(screen.getWindow().getDecorView(), "");
        } finally {
            // Runs in finally, so the server also stops when a wait times out or an activity fails
            // to build.
            server.stop();
        }
    }

    /**
     * Returns at an invisible view, so its whole subtree is skipped; only TextViews with non-empty
     * text are printed, indented two spaces per level, e.g. a TextView two groups below the decor
     * view prints with four spaces.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
