/*
 * Robolectric tests that drive the goods detail screen for auction 12 against a ShopServer started
 * before each test and stopped after it. Both WebSocket services are created before a screen is
 * built, since several tests wait on prices that change after a bid. Each test builds the screen,
 * polls with waitFor until a field has been filled from the server, then clicks views and checks
 * texts, started intents and dialogs. Login state is only what login writes into the
 * "userthreedata" preferences, so a test that never calls it runs with no member. The static
 * helpers login, waitFor and text are reused by other test classes in this package.
 */
package com.android.chongdinggo.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.mine.LoginActivity;
import com.android.chongdinggo.server.ShopServer;
import com.android.chongdinggo.service.WebSocketService;
import com.android.chongdinggo.service.WebSocketService3;
import com.android.chongdinggo.utils.ObjectUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {
    private ShopServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        app = RuntimeEnvironment.getApplication();
        // Both socket services are created before any screen exists, as the bid tests wait on
        // prices that change after a bid.
        Robolectric.buildService(WebSocketService.class).create();
        Robolectric.buildService(WebSocketService3.class).create();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // Gives 300 ms after the server stops before the next test's setUp starts a new one.
        Thread.sleep(300);
    }

    /**
     * Writes a logged-in member into the preferences the app reads: mid as threeid, token as
     * threepd, "u" + mid as threename, an empty photo and login type 0. commit() writes
     * synchronously, so a screen built right after already sees the member; for mid "1001" the bid
     * log later shows "u1001".
     */
    public static void login(Context context, String mid, String token) {
        context.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit().putString("threeid", mid)
                .putString("threepd", token).putString("threename", "u" + mid).putString("threephoto", "")
                .putInt("threeplogintype", 0).commit();
    }

    /**
     * Polls with the default limit of 8000 ms.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        waitFor(condition, 8000);
    }

    /**
     * The condition is checked before each idle, so a condition that already holds returns at
     * once. Otherwise AppRun.idle is called until it holds or the deadline passes, and then an
     * AssertionError is thrown. An exception thrown by the condition ends the wait at once.
     */
    static void waitFor(Callable<Boolean> condition, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            AppRun.idle();
        }
    }

    /**
     * Throws if the id is not found under root or the view is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * ObjectUtils.ToDetailActivity builds the launch intent from a throwaway host activity, and
     * the detail screen is then built from that captured intent, so its extras are exactly the
     * ones the app itself sends.
     */
    private GoodsDetailActivity open(int ischecking_det, String id) {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ObjectUtils.ToDetailActivity(host, ischecking_det, id, "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    /** A second client on the socket, bidding as another member. */
    private WebSocket otherBidder(final String mid, final String token, final int times) {
        // Uses the app's own OkHttp client but opens a socket separate from the screen's. On open
        // it sends times join_auction messages for auction 12. mid goes into the JSON as a bare
        // number and token as a quoted string, so mid must be all digits. The caller closes the
        // socket with code 1000.
        return OkHttpUtils.getInstance().getOkHttpClient().newWebSocket(
                new Request.Builder().url("ws://www.shop.example/websocket").build(), new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket socket, okhttp3.Response response) {
                        for (int i = 0; i < times; i++) {
                            socket.send("{\"type\":\"join_auction\",\"id\":12,\"mid\":" + mid + ",\"token\":\"" + token + "\"}");
                        }
                    }
                });
    }

    @Test
    public void opensAuctionWithLiveDataTabsAndAgreement() throws Exception {
        final GoodsDetailActivity activity = open(1, "12");
        final View root = activity.getWindow().getDecorView();
        // Waiting for the product name means the detail data has arrived before any other field is
        // read.
        waitFor(() -> text(root, R.id.product_name).equals("蓝牙耳机"));
        assertEquals("￥0.00", text(root, R.id.rightnow_price));
        assertEquals("￥299.00", text(root, R.id.market_price));
        assertEquals("￥0.10", text(root, R.id.addprice_range));
        assertEquals("￥150.00", text(root, R.id.safe_price));
        assertEquals("出价(1拍币或1赠豆一次)", text(root, R.id.bid_auction));
        // Before any bid, the view for an empty history is showing.
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_bidhistory).getVisibility());

        root.findViewById(R.id.auction_rule_lt).performClick();
        // The rule view may not exist until the rules section is opened, so the condition checks
        // for null before it reads the text.
        waitFor(() -> root.findViewById(R.id.rule_content) != null && text(root, R.id.rule_content).startsWith("拍卖规则"));

        root.findViewById(R.id.contact_aishang).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.dialog_content).startsWith("用户协议"));
    }

    @Test
    public void bidMovesPriceRankingAndLogAndOtherBidsArrive() throws Exception {
        login(app, "1001", "tok1001");
        GoodsDetailActivity activity = open(1, "12");
        final View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.product_name).equals("蓝牙耳机"));

        // Member 1001 bids once. With the 0.10 step the price goes from 0 to 0.1, and the log
        // holds three rows by then.
        root.findViewById(R.id.bid_auction).performClick();
        final ViewGroup log = (ViewGroup) root.findViewById(R.id.detail_grid_sort);
        waitFor(() -> text(root, R.id.rightnow_price).equals("0.1") && log.getChildCount() == 3);
        assertEquals("u1001", text(log.getChildAt(0), R.id.username));
        assertEquals("抢先", text(log.getChildAt(0), R.id.getting_tv));
        assertEquals("¥0.10", text(log.getChildAt(0), R.id.money));
        // The ranking row counts one bid, and the spent counter shows 1 for the one bid.
        assertEquals("出价次数:1", text(((ViewGroup) root.findViewById(R.id.detail_grid_sort_range)).getChildAt(0), R.id.count));
        assertEquals("1", text(root, R.id.have_consumered_money));

        // A second member bids once over its own socket, so the price is 0.1 + 0.10 = 0.2. u1002
        // takes the top log row and u1001 drops to the second row with the out status.
        WebSocket other = otherBidder("1002", "tok1002", 1);
        waitFor(() -> text(root, R.id.rightnow_price).equals("0.2") && text(log.getChildAt(0), R.id.username).equals("u1002"));
        assertEquals("出局", text(log.getChildAt(1), R.id.getting_tv));
        assertEquals("u1001", text(log.getChildAt(1), R.id.username));
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.detail_grid_sort_range)).getChildCount());
        other.close(1000, null);
    }

    @Test
    public void bidWhileLoggedOutOpensLogin() throws Exception {
        // login is not called, so the preferences hold no member and the bid click must start the
        // login screen.
        GoodsDetailActivity activity = open(1, "12");
        final View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.product_name).equals("蓝牙耳机"));
        root.findViewById(R.id.bid_auction).performClick();
        AppRun.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bidHistoryPagesTheLogOfThePeriod() throws Exception {
        GoodsDetailActivity activity = open(1, "12");
        final View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.product_name).equals("蓝牙耳机"));
        // Eleven bids at the 0.10 step take the price from 0 to 11 × 0.10 = 1.1. The socket is
        // closed once that price shows.
        WebSocket other = otherBidder("1002", "tok1002", 11);
        waitFor(() -> text(root, R.id.rightnow_price).equals("1.1"));
        other.close(1000, null);

        root.findViewById(R.id.bid_history).performClick();
        AppRun.idle();
        // The history click starts a page with title and order_sn extras, which is built here as a
        // BaseObject activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("出价记录", intent.getStringExtra("title"));
        assertEquals("12_1", intent.getStringExtra("order_sn"));
        BaseObject page = Robolectric.buildActivity(BaseObject.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) page.findViewById(R.id.listView);
        // The first load holds all eleven bids, with the newest one (1.1 by u1002) at row 0.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && list.getChildCount() > 0);
        assertEquals("u1002", text(list.getChildAt(0), R.id.aishang_username));
        assertEquals("抢先", text(list.getChildAt(0), R.id.aishang_isFirst));
        assertEquals("¥1.10", text(list.getChildAt(0), R.id.aishang_price));

        // After the scroll to row 10 the test expects the item count to reach twelve. A second
        // scroll then brings row 10 into view, and it holds the earliest bid at 0.10, marked as
        // out.
        list.scrollToPosition(10);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(10);
        waitFor(() -> list.findViewHolderForAdapterPosition(10) != null);
        assertEquals("¥0.10", text(list.findViewHolderForAdapterPosition(10).itemView, R.id.aishang_price));
        assertEquals("出局", text(list.findViewHolderForAdapterPosition(10).itemView, R.id.aishang_isFirst));
    }

    @Test
    public void periodEndShowsResultAndLeadsWinnerToOrder() throws Exception {
        login(app, "1001", "tok1001");
        GoodsDetailActivity activity = open(1, "12");
        final View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.product_name).equals("蓝牙耳机"));
        // 1001 bids once and nobody outbids him. The wait then allows up to 40000 ms for the
        // period to end and the button label to change.
        root.findViewById(R.id.bid_auction).performClick();
        waitFor(() -> text(root, R.id.rightnow_price).equals("0.1"));

        waitFor(() -> text(root, R.id.bid_auction).equals("进入最新一期"), 40000);
        assertEquals(View.VISIBLE, root.findViewById(R.id.bid_range_ll).getVisibility());
        assertEquals("获得者", text(((ViewGroup) root.findViewById(R.id.detail_grid_sort)).getChildAt(0), R.id.getting_tv));
        // The winner gets a dialog. Its confirm button starts MainTab with tabsort_type 4 and
        // tabsort_id 2 and finishes the detail screen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View content = dialog.getWindow().getDecorView();
        assertEquals("恭喜您，获得蓝牙耳机\n马上领取吗？", text(content, R.id.dialog_content));
        content.findViewById(R.id.dialog_sure).performClick();
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainTab.class.getName(), order.getComponent().getClassName());
        assertEquals(4, order.getIntExtra("tabsort_type", 0));
        assertEquals(2, order.getIntExtra("tabsort_id", 0));
        assertTrue(activity.isFinishing());
    }
}
