/*
 * Robolectric tests of the member's MainTab pages, each opened by its type through open after
 * logging in as member 1001 with the helpers of GoodsDetailActivityTest. A ShopServer runs for
 * each test, and both WebSocket services are created because one test bids on auction 12 until its
 * period ends before it checks the shares page. Most tests wait for the RecyclerView inside the
 * pager to fill, then check row texts and follow a row click to the screen it starts. The last
 * test hosts the share form fragment on its own and checks that an empty text is refused without
 * any request.
 */
package com.android.chongdinggo.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.mine.OrderToShare;
import com.android.chongdinggo.fragment.group.Fragment_OrderToShare;
import com.android.chongdinggo.server.ShopServer;
import com.android.chongdinggo.service.WebSocketService;
import com.android.chongdinggo.service.WebSocketService3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.android.chongdinggo.activity.GoodsDetailActivityTest.login;
import static com.android.chongdinggo.activity.GoodsDetailActivityTest.text;
import static com.android.chongdinggo.activity.GoodsDetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        Robolectric.buildService(WebSocketService.class).create();
        Robolectric.buildService(WebSocketService3.class).create();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Thread.sleep(300);
    }

    /** The member's page of MainTab type tabsort_type, as Fragment4 opens it. */
    static MainTab open(int tabsort_type) {
        // Logs in first so that the page loads data for 1001. tabsort_id stays 0, while
        // tabsort_type picks the page.
        login(RuntimeEnvironment.getApplication(), "1001", "tok1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTab.class);
        intent.putExtra("tabsort_id", 0);
        intent.putExtra("tabsort_type", tabsort_type);
        return Robolectric.buildActivity(MainTab.class, intent).setup().get();
    }

    @Test
    public void auctionOrdersListByStateAndAFinishedOneOpensThePastView() throws Exception {
        MainTab tab = open(4);
        TabLayout tabs = (TabLayout) tab.findViewById(R.id.sort_tab);
        assertEquals(5, tabs.getTabCount());
        assertEquals("我拍中", tabs.getTabAt(2).getText().toString());

        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.sort_viewpager).findViewById(R.id.listView);
        // Both the adapter count and the laid-out rows must reach three before any row is read,
        // because getChildAt only sees rows that are already laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertEquals("蓝牙耳机", text(list.getChildAt(0), R.id.item_order_title));
        assertEquals("未拍中", text(list.getChildAt(0), R.id.item_order_status));
        assertEquals("电饭煲", text(list.getChildAt(1), R.id.item_order_title));
        assertEquals("待付款", text(list.getChildAt(1), R.id.item_order_status));
        assertEquals("¥23.50", text(list.getChildAt(1), R.id.item_order_price));

        // Clicking the finished auction row starts the detail screen with ischecking_det 2 instead
        // of the live value 1. Built from that intent, the screen shows the closing price 12.80
        // and a different button label.
        list.getChildAt(0).performClick();
        Intent past = shadowOf(tab).getNextStartedActivity();
        assertEquals(2, past.getIntExtra("ischecking_det", 0));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, past).setup().get();
        final View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.product_name).equals("蓝牙耳机"));
        assertEquals("￥12.80", text(root, R.id.rightnow_price));
        assertEquals("立即参与", text(root, R.id.bid_auction));
    }

    /** The list of a MainTab page, with its rows in. */
    static RecyclerView list(MainTab tab) throws Exception {
        // The list is found under sort_viewpager. The helper returns once at least one row is laid
        // out.
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.sort_viewpager).findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void myGroupListsTheMembersTeamsAndOpensOne() throws Exception {
        MainTab tab = open(5);
        RecyclerView list = list(tab);
        assertEquals("蓝牙耳机 3人团", text(list.getChildAt(0), R.id.item_team_title));
        list.getChildAt(0).performClick();
        // The team page opens in the same activity. The wait passes once its title view exists and
        // has been laid out with a height.
        waitFor(() -> tab.findViewById(R.id.ll_tuan_goods_title) != null && tab.findViewById(R.id.ll_tuan_goods_title).getHeight() > 0);
    }

    @Test
    public void messagesListTheMembersMessages() throws Exception {
        assertEquals("系统消息", text(list(open(10)).getChildAt(0), R.id.item_money_title));
    }

    @Test
    public void wonAuctionIsSharedFromMySharesAndListedOnTheAuction() throws Exception {
        login(RuntimeEnvironment.getApplication(), "1001", "tok1001");
        // Builds the detail screen from a plain intent that carries only ischecking_det and
        // detailid, not through ObjectUtils.
        Intent auction = new Intent().putExtra("ischecking_det", 1).putExtra("detailid", "12");
        View root = Robolectric.buildActivity(GoodsDetailActivity.class, auction).setup().get().getWindow().getDecorView();
        waitFor(() -> text(root, R.id.product_name).equals("蓝牙耳机"));
        root.findViewById(R.id.bid_auction).performClick();
        // 1001 bids once at 0.10 and no one else bids. After the period ends, the test expects the
        // item to appear on his shares page.
        waitFor(() -> text(root, R.id.bid_auction).equals("进入最新一期"), 40000);

        MainTab tab = open(11);
        RecyclerView list = list(tab);
        assertEquals("蓝牙耳机", text(list.getChildAt(0), R.id.item_order_title));
        assertEquals("去晒单", text(list.getChildAt(0), R.id.item_order_status));
        list.getChildAt(0).performClick();
        OrderToShare form = Robolectric.buildActivity(OrderToShare.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        // The share form shows the winning price, 0.10.
        assertEquals("¥0.10", text(form.getWindow().getDecorView(), R.id.ll_orderdetail_goods_price));
        ((RatingBar) form.findViewById(R.id.item_item_detail_comment_star)).setRating(5);
        ((TextView) form.findViewById(R.id.ll_content_edit)).setText("音质很好");
        form.findViewById(R.id.release).performClick();
        // The form finishes after the release succeeds, and a success toast is the latest toast.
        waitFor(form::isFinishing);
        assertEquals("晒单成功", ShadowToast.getTextOfLatestToast());

        // A new detail screen for the same auction is built. The share text must appear in exactly
        // one view, and that view's grandparent row carries the member name u1001.
        View detail = Robolectric.buildActivity(GoodsDetailActivity.class, auction).setup().get().getWindow().getDecorView();
        final ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            detail.findViewsWithText(found, "音质很好", View.FIND_VIEWS_WITH_TEXT);
            return found.size() == 1;
        });
        assertEquals("u1001", text((View) found.get(0).getParent().getParent(), R.id.item_order_title));
    }

    @Test
    public void shareFormRefusesEmptyText() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, Fragment_OrderToShare.newInstance("1", "", "电饭煲", "¥23.50")).commitNow();
        ((RatingBar) host.findViewById(R.id.item_item_detail_comment_star)).setRating(5);
        host.findViewById(R.id.release).performClick();
        assertEquals("请输入分享内容", ShadowToast.getTextOfLatestToast());
        assertFalse(host.isFinishing());
        // The request count is still 0, which shows the empty text was refused before anything was
        // sent to the server.
        assertEquals(0, server.getRequestCount());
    }
}
