/*
 * Exercises the home tab of MainActivity against a ShopServer and a created WebSocketService.
 * setUp waits up to 20 seconds for the auction grid to show three items, so every test starts from
 * that loaded state. tearDown takes the activity through pause, stop and destroy before stopping
 * the server, then sleeps 200 ms. The tests cover the menus, banners, vouchers and deal headline,
 * and a live price change pushed by a second WebSocket client. They also cover pull-to-refresh,
 * menu entries that open BaseObject pages, the receiver count after the fragment view is rebuilt,
 * a retry after logout, and banner auto-scroll after a cancelled swipe.
 */
package com.android.chongdinggo.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.MainActivity;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.activity.DirectBuyGoodsDetailActivity;
import com.android.chongdinggo.activity.GoodsDetailActivityTest;
import com.android.chongdinggo.model.detail.Banner;
import com.android.chongdinggo.server.ShopServer;
import com.android.chongdinggo.service.WebSocketService;
import com.android.chongdinggo.view.group.ViewPagerIndicator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, in MainActivity as the splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class Fragment11Test {
    private ShopServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private GridView auctions;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        // Only create is run on the service; it is neither started with an Intent nor bound.
        Robolectric.buildService(WebSocketService.class).create();
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        activity = controller.get();
        auctions = (GridView) activity.findViewById(R.id.detail_like_grid1);
        // Three children is the count this server's auction list gives; later steps rely on it,
        // reading child 1 as the rice cooker item.
        AppRun.until(() -> auctions.getChildCount() == 3, 20000);
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
        Thread.sleep(200);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsServerListsAndMovesWithOtherUsersBids() throws Exception {
        ViewGroup menus = (ViewGroup) activity.findViewById(R.id.main_fragment_grid_sort1);
        assertEquals("拼购", text(menus.getChildAt(0), R.id.item_grid_fragment_sort_tv));
        assertEquals("全部商品", text(menus.getChildAt(1), R.id.item_grid_fragment_sort_tv));
        assertTrue(((android.support.v4.view.ViewPager) activity.findViewById(R.id.bannerpager_fragment))
                .getAdapter().getCount() > 0);
        assertEquals("10元券", text(activity.findViewById(R.id.main_voucher_grid), R.id.voucher_title));
        android.widget.TextSwitcher topline = (android.widget.TextSwitcher) activity.findViewById(R.id.auction_topline_tv);
        // The headline is a TextSwitcher whose current child can rotate, so the wait polls
        // getCurrentView until the earphone deal shows.
        AppRun.until(() -> ((TextView) topline.getCurrentView()).getText().toString().contains("蓝牙耳机"), 20000);
        View cooker = auctions.getChildAt(1);
        assertEquals("电饭煲", text(cooker, R.id.item_grid_detail_like_title));

        String url = System.getProperty(ShopServer.SETTING).replace("http", "ws") + "/websocket";
        // The listener overrides nothing because this second client only sends.
        WebSocket other = new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
        });
        // Joining auction 13 as member 1002 is a bid from another user; the home grid must update
        // that item's price and bidder from the push alone, without reloading.
        other.send("{\"type\":\"join_auction\",\"id\":13,\"mid\":1002,\"token\":\"tok1002\"}");
        AppRun.until(() -> text(cooker, R.id.item_rightnow_price).equals("成交价: ￥0.1"), 20000);
        assertEquals("ID: u1002", text(cooker, R.id.item_lastperiod_person));
        other.close(1000, null);

        GridView exchange = (GridView) activity.findViewById(R.id.detail_like_grid);
        // The first item of the exchange grid should start DirectBuyGoodsDetailActivity with
        // detailid passed as the String "21".
        exchange.performItemClick(exchange.getChildAt(0), 0, 0);
        Intent goods = shadowOf(activity).getNextStartedActivity();
        assertEquals(DirectBuyGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("21", goods.getStringExtra("detailid"));
    }

    @Test
    public void pullToRefreshReloadsTheLists() throws Exception {
        ListAdapter shown = auctions.getAdapter();
        View voucher = ((ViewGroup) activity.findViewById(R.id.main_voucher_grid)).getChildAt(0);
        View refresh = activity.findViewById(R.id.swipe_refresh_layout);
        // Offsetting every y by the banner's height puts the gesture below the banner pager.
        float below = activity.findViewById(R.id.bannerpager_fragment).getHeight();
        long t = SystemClock.uptimeMillis();
        // Each row is an action and a y offset: press at 10, move through 100 to 600, release at
        // 600, with x fixed at 100, a 590-pixel downward drag.
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 100},
                {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, below + e[1], 0));
        }
        // A different adapter object on the grid proves the list was rebuilt rather than kept; the
        // count of 3 waits for it to fill again.
        AppRun.until(() -> auctions.getAdapter() != shown && auctions.getChildCount() == 3, 20000);
        AppRun.until(() -> ((ViewGroup) activity.findViewById(R.id.main_voucher_grid)).getChildAt(0) != voucher, 20000);
        assertNotSame(voucher, ((ViewGroup) activity.findViewById(R.id.main_voucher_grid)).getChildAt(0));
    }

    /**
     * Clicks the view, builds the BaseObject page it started and makes it visible so the list lays
     * out; the returned listView is a GridView or a RecyclerView depending on the page.
     */
    private View tapToPage(int id) {
        activity.findViewById(id).performClick();
        return Robolectric.buildActivity(BaseObject.class, shadowOf(activity).getNextStartedActivity()).setup().visible()
                .get().findViewById(R.id.listView);
    }

    @Test
    public void bigMarketShowsPointsExchangeGoods() throws Exception {
        GridView goods = (GridView) tapToPage(R.id.big_market);
        AppRun.until(() -> goods.getChildCount() > 0, 20000);
        assertEquals("充电宝", text(goods.getChildAt(0), R.id.item_grid_market_title));
    }

    @Test
    public void toplineListsLatestDeals() throws Exception {
        RecyclerView deals = (RecyclerView) tapToPage(R.id.topline_ll);
        AppRun.until(() -> deals.getChildCount() > 0, 20000);
        assertEquals("蓝牙耳机", text(deals.getChildAt(0), R.id.item_money_title));
        assertEquals("¥12.30", text(deals.getChildAt(0), R.id.item_money_num));
    }

    @Test
    public void helpMenuOpensServiceCentre() throws Exception {
        ViewGroup menus = (ViewGroup) activity.findViewById(R.id.main_fragment_grid_sort1);
        // All seven menus must be present before index 6, the last one, is clicked.
        AppRun.until(() -> menus.getChildCount() == 7, 20000);
        menus.getChildAt(6).performClick();
        BaseObject help = Robolectric.buildActivity(BaseObject.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("客服中心", text(help.getWindow().getDecorView(), R.id.main_top_title));
    }

    @Test
    public void viewMadeAgainKeepsOneReceiver() throws Exception {
        // Receivers for the auction broadcast are counted before the home fragment is detached and
        // reattached; an equal count afterwards shows the rebuilt view added no extra receiver.
        Intent auctionList = new Intent(WebSocketService.ACTION_AUCTION);
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(auctionList).size();
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment home = manager.getFragments().get(0);
        // commitNow runs the detach and the attach synchronously, so the view is destroyed and
        // recreated before findViewById looks for the new grid.
        manager.beginTransaction().detach(home).commitNow();
        manager.beginTransaction().attach(home).commitNow();
        GridView again = (GridView) activity.findViewById(R.id.detail_like_grid1);
        AppRun.until(() -> again != auctions && again.getChildCount() == 3, 20000);
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(auctionList).size());
    }

    @Test
    public void networkRetryOnMineListAfterLogoutReloads() throws Exception {
        GoodsDetailActivityTest.login(activity, "1001", "tok1001");
        activity.findViewById(R.id.mine_auction_lt).performClick();
        AppRun.idle();
        // Clearing the preferences after the mine list has opened acts as a logout just before the
        // retry tap.
        activity.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit().clear().commit();
        activity.findViewById(R.id.click_resetnetwork_refresh).performClick();
        AppRun.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mine_auction_v).getVisibility());
    }

    @Test
    public void bannerStartsMidwayAndScrollsOnAfterACancelledSwipe() throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.bannerpager_fragment);
        int start = pager.getCurrentItem();
        // The pager starts at item 50000 or later, which leaves room to swipe backward.
        assertTrue("room to swipe back", start >= 50000);
        long t = SystemClock.uptimeMillis();
        // Each row is an action and an x position: press at 250, drag to 100, then cancel, so the
        // swipe ends without ACTION_UP; six idle seconds on the main looper must still move the
        // pager past start.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 250}, {MotionEvent.ACTION_MOVE, 150},
                {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_CANCEL, 100}}) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 50, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(pager.getCurrentItem() > start);
    }

    @Test
    public void scrollingAdvertisementShowsItsBanners() throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.bannerpager_fragment);
        ViewPagerIndicator indicator = (ViewPagerIndicator) activity.findViewById(R.id.viewPagerIndicator1);
        // A single banner whose link is "帮助"; clicking its page is expected to open the help page
        // titled 客服中心.
        ArrayList<Banner.Bannerdata> ads = new ArrayList<>();
        ads.add(new Banner.Bannerdata());
        ads.get(0).setLink("帮助");
        // autoScroll is given the pager and 2 before setViewPager supplies the banner list; idling
        // then lets the page be built before it is clicked.
        indicator.autoScroll(activity.getSupportFragmentManager(), pager, 2);
        indicator.setViewPager(ads);
        AppRun.idle();
        pager.getChildAt(0).performClick();
        assertEquals("客服中心", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
    }
}
