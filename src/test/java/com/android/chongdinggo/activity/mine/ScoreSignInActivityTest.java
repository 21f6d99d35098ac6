/*
 * Tests the points sign-in screen against a ShopServer while logged in as member 1002. The logIn
 * helper writes the same preference keys the app reads, and other test classes reuse it. The first
 * test signs in, confirms the success dialog, and checks the score, label, hidden button and
 * progress image. It then shows that a second tap on the same day reaches the server but brings no
 * new dialog: the rule dialog stays the latest even after a fresh activity loads a score of 5. The
 * other tests follow the score detail page to the sign-in entry and show that a stale token leaves
 * the rule row doing nothing.
 */
package com.android.chongdinggo.activity.mine;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.android.chongdinggo.activity.mine.LoginActivityTest.tap;
import static com.android.chongdinggo.activity.mine.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreSignInActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        logIn("1002", "tok1002");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Package-private and static so VerifyIdCardActivityTest can log in the same way; commit makes
     * the write synchronous before any activity starts.
     */
    static void logIn(String mid, String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit()
                .putString("threeid", mid).putString("threepd", token).putString("threename", "u" + mid)
                .putString("threephoto", "").putInt("threeplogintype", 0).commit();
    }

    private static String text(ScoreSignInActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signInAddsPointsOnceADayAndCountsTheStreak() throws Exception {
        final ScoreSignInActivity activity = Robolectric.buildActivity(ScoreSignInActivity.class).setup().get();
        // A score of "0" appears only once the first server answer has been applied, so the label
        // assertions below run on loaded data.
        until(() -> text(activity, R.id.sign_in_score).equals("0"));
        assertEquals("今日签到", text(activity, R.id.signin_date));
        assertEquals("+5积分", text(activity, R.id.sign_in_score_add));

        tap(activity, R.id.sign_in_rightnow);
        // The success dialog is the first AlertDialog shown in this test, so a non-null latest
        // dialog means the sign-in answer has arrived.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        final AlertDialog success = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("获得 5 积分", ((TextView) success.findViewById(R.id.dialog_tv_score_num)).getText().toString());
        assertEquals("已连续签到1天", ((TextView) success.findViewById(R.id.dialog_tv_sign_day)).getText().toString());
        success.findViewById(R.id.dialog_sure).performClick();
        until(() -> text(activity, R.id.sign_in_score).equals("5"));
        assertEquals("明日签到", text(activity, R.id.signin_date));
        assertEquals(View.GONE, activity.findViewById(R.id.sign_in_rightnow).getVisibility());
        // getCreatedFromResId tells which mipmap the progress image was built from; sign_progress1
        // goes with the one-day streak asserted above.
        assertEquals(R.mipmap.sign_progress1,
                shadowOf(((ImageView) activity.findViewById(R.id.sign_in_progress)).getDrawable()).getCreatedFromResId());

        // the same day again: the server refuses, no success dialog, the points stay
        final int requests = server.getRequestCount();
        // The request count is taken before the tap, so the wait ends as soon as the refused
        // request reaches the server, with no UI change needed to detect it.
        tap(activity, R.id.sign_in_rightnow);
        until(() -> server.getRequestCount() > requests);
        tap(activity, R.id.signin_rule_ll);
        // The rule dialog is read right after the tap with no wait, so the rule row shows it from
        // data already loaded.
        AlertDialog rule = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(true, ((TextView) rule.findViewById(R.id.dialog_content)).getText().toString().startsWith("签到规则"));
        // A fresh activity reading 5 shows the server kept the points, and assertSame shows no
        // success dialog was shown after the rule dialog for the refused second sign-in.
        ScoreSignInActivity again = Robolectric.buildActivity(ScoreSignInActivity.class).setup().get();
        until(() -> text(again, R.id.sign_in_score).equals("5"));
        assertSame(rule, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void scoreDetailListsTheSignIn() throws Exception {
        ScoreSignInActivity activity = Robolectric.buildActivity(ScoreSignInActivity.class).setup().get();
        tap(activity, R.id.sign_in_rightnow);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(activity, R.id.main_top_scoredetail);
        // The started Intent targets the generic BaseObject host; building it from that Intent and
        // making it visible lets its RecyclerView lay out children to inspect.
        RecyclerView list = Robolectric.buildActivity(BaseObject.class, shadowOf(activity).getNextStartedActivity())
                .setup().visible().get().findViewById(R.id.listView);
        until(() -> list.getChildCount() > 0);
        assertEquals("每日签到", ((TextView) list.getChildAt(0).findViewById(R.id.item_money_title)).getText().toString());
        assertEquals("+5", ((TextView) list.getChildAt(0).findViewById(R.id.item_money_num)).getText().toString());
    }

    @Test
    public void theRuleRowWithNoRulesLoadedShowsNothing() throws Exception {
        // Overwriting the token with "stale" makes the server reject this member's requests, so no
        // sign-in rules get loaded.
        logIn("1002", "stale");
        int sent = server.getRequestCount();
        ScoreSignInActivity activity = Robolectric.buildActivity(ScoreSignInActivity.class).setup().get();
        // Waiting for the request count makes sure the rejected answer has had its chance to land
        // before the rule row is tapped; assertNull then shows the row opens nothing when no rules
        // exist.
        until(() -> server.getRequestCount() > sent);
        tap(activity, R.id.signin_rule_ll);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
