/*
 * Tests the member tab of MainActivity against a ShopServer and a created WebSocketService. Each
 * test fills the login preferences itself and then builds the activity, so the controller is
 * assigned inside the test and destroyed in tearDown. One test opens the fourth tab as member
 * 1001, waits for the balance and message badge, closes a verification dialog, and logs out
 * through the exit popup, checking that the tab resets. The other logs out through the settings
 * page, registers a new account through LoginActivityTest.register, and checks that the avatar
 * goes back to the same preset drawable.
 */
package com.android.chongdinggo.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.MainActivity;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.activity.GoodsDetailActivityTest;
import com.android.chongdinggo.activity.mine.LoginActivity;
import com.android.chongdinggo.activity.mine.LoginActivityTest;
import com.android.chongdinggo.server.ShopServer;
import com.android.chongdinggo.service.WebSocketService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member tab, in MainActivity as the splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class Fragment4Test {
    private ShopServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        Robolectric.buildService(WebSocketService.class).create();
    }

    @After
    public void tearDown() throws Exception {
        // controller is assigned only inside each test, so tearDown depends on every test having
        // built the activity.
        controller.pause().stop().destroy();
        server.stop();
        Thread.sleep(200);
    }

    private static String text(MainActivity root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsLoggedInMemberAndLogsOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Unlike the other tests, this write sets no threephoto key.
        app.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit().putString("threeid", "1001")
                .putString("threepd", "tok1001").putString("threename", "u1001").putInt("threeplogintype", 0).commit();
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.main_tabs)).getChildAt(3).performClick();

        View num_msg = activity.findViewById(R.id.num_msg);
        // Both conditions are awaited together, so neither the balance nor the badge is read
        // before both have appeared.
        AppRun.until(() -> text(activity, R.id.money_auction).equals("20") && num_msg.getVisibility() == View.VISIBLE, 20000);
        assertEquals("u1001", text(activity, R.id.user_name));
        assertEquals("1", text(activity, R.id.num_msg));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.num_all).getVisibility());
        // The verification dialog opens on its own after the tab loads, and it is closed before
        // exit is tapped.
        AppRun.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
        AlertDialog verify = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(verify.isShowing());
        verify.findViewById(R.id.dialog_close).performClick();

        activity.findViewById(R.id.mine_exit).performClick();
        // Exit asks for confirmation in a PopupWindow rather than a dialog; clicking dialog_sure
        // in the latest popup confirms the logout.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dialog_sure).performClick();
        assertEquals("未登录", text(activity, R.id.user_name));
        assertEquals("0", text(activity, R.id.money_auction));
        assertEquals(View.GONE, activity.findViewById(R.id.mine_exit).getVisibility());
        // After logout the badge is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, num_msg.getVisibility());
    }

    @Test
    public void memberWithoutPhotoGetsDefaultAvatarAfterAnotherLogsOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        GoodsDetailActivityTest.login(app, "1001", "tok1001");
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        MainActivity activity = controller.get();
        View mine = ((ViewGroup) activity.findViewById(R.id.main_tabs)).getChildAt(3);
        mine.performClick();
        ImageView avatar = (ImageView) activity.findViewById(R.id.user_avatar);
        // preset is the drawable the avatar holds before member data arrives; the wait for a
        // change shows the member's image was applied.
        Drawable preset = avatar.getDrawable();
        AppRun.until(() -> avatar.getDrawable() != preset, 20000);

        activity.findViewById(R.id.set_setting).performClick();
        // The settings page is a BaseObject built from the started Intent; its exit button starts
        // the LoginActivity used next.
        Activity setting = Robolectric.buildActivity(BaseObject.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        setting.findViewById(R.id.mine_exit).performClick();
        Intent login = shadowOf(setting).getNextStartedActivity();
        // Registers phone 13900000004 with an empty second argument, giving a member whose data
        // replaces 1001's on the tab.
        LoginActivityTest.register(Robolectric.buildActivity(LoginActivity.class, login).setup().get(), "13900000004", "");
        mine.performClick();
        AppRun.until(() -> text(activity, R.id.money_auction).equals("0"), 20000);
        // assertSame requires the very preset drawable object back, not just a similar image.
        assertSame(preset, avatar.getDrawable());
    }
}
