/*
 * Drives the member pages under Robolectric against a new ShopServer for each test, with the
 * "userthreedata" preferences filled in as member 1001. Each test opens BaseObject through open,
 * then polls with waitFor, calling AppRun.idle between checks, until the page shows what the
 * server sent. Results are read from views, toasts, stored preferences, the server's request
 * count, and the Intents a page starts, which Robolectric records instead of launching.
 */
package com.android.chongdinggo.fragment.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.activity.GoodsDetailActivityTest;
import com.android.chongdinggo.activity.mine.LoginActivity;
import com.android.chongdinggo.activity.mine.LoginActivityTest;
import com.android.chongdinggo.activity.mine.TransparentActivity;
import com.android.chongdinggo.server.ShopServer;
import com.android.chongdinggo.view.group.CountDownTimerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member pages that BaseObject hosts, opened as the app opens them: an Intent with the "title" extra. */
@RunWith(RobolectricTestRunner.class)
public class MemberPagesTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        // commit writes synchronously, so the session exists before a page reads it; the id 1001
        // is what ends the share link checked in the invitation test.
        RuntimeEnvironment.getApplication().getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit()
                .putString("threeid", "1001").putString("threepd", "tok1001").putString("threename", "u1001")
                .putString("threephoto", "").putInt("threeplogintype", 0).commit();
    }

    @After
    public void tearDown() throws Exception {
        // Idle comes before stop, so work the last step left queued still meets a running server.
        AppRun.idle();
        server.stop();
    }

    /**
     * Extras come as key, value pairs: open("余额明细", "coin_num", "20", "free_coin_num", "5") puts
     * two extras, and an odd count throws ArrayIndexOutOfBoundsException. visible() attaches the
     * window so lists lay out rows.
     */
    static Activity open(String title, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseObject.class).putExtra("title", title);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(BaseObject.class, intent).setup().visible().get();
    }

    static void waitFor(Callable<Boolean> shown) throws Exception {
        // The condition gets 6000 ms of wall-clock time and is checked before each idle, so one
        // already true returns at once.
        long end = System.currentTimeMillis() + 6000;
        while (!shown.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            AppRun.idle();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int rows(Activity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.listView);
        // -1 when no listView is found, so a poll such as rows(activity) == 3 keeps waiting
        // instead of throwing.
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void settingsShowCacheSizeClearItAndLogOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A 4096-byte file gives a known cache size; the expected text comes from
        // Formatter.formatFileSize, so it matches the locale's units.
        FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.cache"));
        out.write(new byte[4096]);
        out.close();
        Activity activity = open("设置");
        assertEquals(android.text.format.Formatter.formatFileSize(app, 4096), text(activity, R.id.setting_cache));

        activity.findViewById(R.id.setting_clear_ll).performClick();
        AppRun.idle();
        assertEquals("0", text(activity, R.id.setting_cache));
        assertEquals("清除完成", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.getCacheDir().listFiles().length);

        activity.findViewById(R.id.mine_exit).performClick();
        assertEquals("", app.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).getString("threeid", ""));
    }

    @Test
    public void aboutUsShowsContactDataAndDials() throws Exception {
        final Activity activity = open("关于我们");
        waitFor(() -> text(activity, R.id.aboutus_phone).equals("400-800-1234"));
        assertEquals("当前版本1.0", text(activity, R.id.aboutus_version));

        activity.findViewById(R.id.aboutus_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void feedbackRefusesEmptyMessageAndSendsOne() throws Exception {
        final Activity activity = open("意见反馈");
        // The count is taken first to show that an empty message is refused with no request sent.
        int before = server.getRequestCount();
        activity.findViewById(R.id.feedback_confirm).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getRequestCount());
        AppRun.idle();

        ((TextView) activity.findViewById(R.id.add_detailaddress)).setText("  出价太快了  ");
        // The text has spaces around it; success shows as the page finishing, then the toast.
        activity.findViewById(R.id.feedback_confirm).performClick();
        waitFor(activity::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackAnsweredAfterLeavingTheScreen() throws Exception {
        // Built without visible() and destroyed right after the click, so the answer arrives after
        // the page is gone, yet the toast must still appear.
        ActivityController<BaseObject> controller = Robolectric.buildActivity(BaseObject.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseObject.class).putExtra("title", "意见反馈")).setup();
        ((TextView) controller.get().findViewById(R.id.add_detailaddress)).setText("出价太快了");
        controller.get().findViewById(R.id.feedback_confirm).performClick();
        controller.pause().stop().destroy();
        waitFor(() -> "提交成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void invitationShowsRulesAndOpensShareAndInvitees() throws Exception {
        final Activity activity = open("邀请好友");
        waitFor(() -> text(activity, R.id.invitation_content).contains("您已邀请 12 人"));

        activity.findViewById(R.id.tv_share).performClick();
        // The share button opens TransparentActivity in show_type 1, with a link ending in the
        // member's id.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(1, share.getIntExtra("show_type", 0));
        assertEquals("http://www.shop.example/home/www/#/invite/1001", share.getStringExtra("share_link"));
        AppRun.idle();

        activity.findViewById(R.id.tv_my_invitation).performClick();
        assertEquals("我的邀请", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void memberRegisteredWithInviterIsCountedAndListed() throws Exception {
        // Registers 13900000003 with 1002 passed in, then logs in as 1002, whose page should count
        // one invitee showing that phone.
        LoginActivityTest.register(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13900000003", "1002");
        GoodsDetailActivityTest.login(RuntimeEnvironment.getApplication(), "1002", "tok1002");
        Activity activity = open("邀请好友");
        waitFor(() -> text(activity, R.id.invitation_content).contains("您已邀请 1 人"));
        activity.findViewById(R.id.tv_my_invitation).performClick();
        // Robolectric only records the started Intent, so the invitee page is built from it.
        Activity invitees = Robolectric.buildActivity(BaseObject.class, shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = (RecyclerView) invitees.findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("13900000003", ((TextView) list.getChildAt(0).findViewById(R.id.item_invitation_name)).getText().toString());
    }

    @Test
    public void inviteeListPagesToSecondPage() throws Exception {
        Activity activity = open("我的邀请");
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.listView);
        // Eleven rows are ten invitees plus the load-more footer; scrolling to 10 binds the
        // footer, which asks for page two, and 13 rows are twelve invitees plus footer, so
        // position 11 is the last invitee.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(11);
        AppRun.idle();
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(11);
        assertEquals("小吴", ((TextView) last.itemView.findViewById(R.id.item_invitation_name)).getText().toString());
        assertEquals("+20赠币", ((TextView) last.itemView.findViewById(R.id.item_invitation_prize)).getText().toString());
    }

    @Test
    public void inviteeLoadMoreThatFailsAsksForTheSamePageAgain() throws Exception {
        Activity activity = open("我的邀请");
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // The server address is read from this property; it is saved here and restored before the
        // retry.
        String address = System.getProperty(ShopServer.SETTING);
        System.setProperty(ShopServer.SETTING, "http://127.0.0.1:1");
        list.scrollToPosition(10);
        waitFor(() -> list.findViewHolderForAdapterPosition(10) != null
                && list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.load_more_load_fail_view).isShown());
        System.setProperty(ShopServer.SETTING, address);
        // Tapping the failed footer resets and rebinds it, which asks for page two again; the same
        // 13 rows and last invitee show nothing was skipped.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(11);
        AppRun.idle();
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(11);
        assertEquals("小吴", ((TextView) last.itemView.findViewById(R.id.item_invitation_name)).getText().toString());
    }

    @Test
    public void balanceShowsAmountsHandedInAndRecords() throws Exception {
        // Both amounts come from the extras and are shown as given; the three records come from
        // the server.
        Activity activity = open("余额明细", "coin_num", "20", "free_coin_num", "5");
        assertEquals("20", text(activity, R.id.money_coin));
        assertEquals("5", text(activity, R.id.money_free_coin));
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Idle after the count settles, so rows are laid out before getChildAt(0) is read.
        AppRun.idle();
        TextView newest = (TextView) list.getChildAt(0).findViewById(R.id.item_money_num);
        assertEquals("-10.00", newest.getText().toString());
        assertFalse(activity.findViewById(R.id.no_data).isShown());
    }

    @Test
    public void balanceListsItsRecordsAgainAfterCashOut() throws Exception {
        Activity activity = open("余额明细", "coin_num", "20", "free_coin_num", "5");
        waitFor(() -> rows(activity) == 3);
        // Cash-out of 5 is sent from the form money_cash opens; the list is then fetched again and
        // shows four records.
        activity.findViewById(R.id.money_cash).performClick();
        AppRun.idle();
        ((TextView) activity.findViewById(R.id.cash_name)).setText("王五");
        ((TextView) activity.findViewById(R.id.cash_num)).setText("wx001");
        ((TextView) activity.findViewById(R.id.cash_price)).setText("5");
        activity.findViewById(R.id.cash_post).performClick();
        waitFor(() -> rows(activity) == 4);
    }

    @Test
    public void teamGoodsRowOpensGoodsAndTheListShowsAgainAfterBack() throws Exception {
        Activity activity = open("拼团王");
        waitFor(() -> rows(activity) == 3);
        ((RecyclerView) activity.findViewById(R.id.listView)).getChildAt(0).performClick();
        // The null check is needed because the detail view is not there until the row's data
        // loads.
        waitFor(() -> activity.findViewById(R.id.ll_tuan_goods_title) != null && text(activity, R.id.ll_tuan_goods_title).equals("蓝牙耳机 3人团"));
        activity.findViewById(R.id.ll_tuan_goods_ll).performClick();
        assertEquals("12", shadowOf(activity).getNextStartedActivity().getStringExtra("detailid"));
        AppRun.idle();
        // The detail sits as the content frame's second child; its back button removes it, leaving
        // one child and the three-row list.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.getChildAt(1).findViewById(R.id.main_top_back).performClick();
        waitFor(() -> content.getChildCount() == 1 && rows(activity) == 3);
    }

    /**
     * Digits join in hh mm ss order, so 9:59:59 reads "095959".
     */
    private static String clock(View time) {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.hour_tv_decade, R.id.hour_tv_unit, R.id.min_tv_decade, R.id.min_tv_unit,
                R.id.sec_tv_decade, R.id.sec_tv_unit}) {
            shown.append(((TextView) time.findViewById(id)).getText());
        }
        return shown.toString();
    }

    @Test
    public void teamCountdownGoesFromTenHoursToNineAndEndsAtZero() throws Exception {
        Activity activity = open("拼团王");
        waitFor(() -> rows(activity) == 3);
        ((RecyclerView) activity.findViewById(R.id.listView)).getChildAt(0).performClick();
        waitFor(() -> activity.findViewById(R.id.ll_tuan_goods_title) != null && text(activity, R.id.ll_tuan_goods_title).equals("蓝牙耳机 3人团"));
        CountDownTimerView time = (CountDownTimerView) activity.findViewById(R.id.ll_tuan_detail_time_time);
        // The page's own countdown is stopped first so only the time set here runs.
        time.stop();
        AppRun.idle();
        // Ten hours in seconds shows "100000"; after a tick the hour decade turns "0" and the
        // first four digits read "0959".
        time.setTime(10 * 3600);
        time.start();
        waitFor(() -> clock(time).startsWith("0"));
        time.stop();
        assertEquals("0959", clock(time).substring(0, 4));

        // With one second left and three seconds idled, the clock must end at "000000".
        time.setTime(1);
        time.start();
        AppRun.idleFor(3000);
        assertEquals("000000", clock(time));
    }
}
