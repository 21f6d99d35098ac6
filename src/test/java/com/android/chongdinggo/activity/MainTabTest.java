package com.android.chongdinggo.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.chongdinggo.R;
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

import static com.android.chongdinggo.activity.GoodsDetailActivityTest.login;
import static com.android.chongdinggo.activity.GoodsDetailActivityTest.text;
import static com.android.chongdinggo.activity.GoodsDetailActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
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

    @Test
    public void auctionOrdersListByStateAndAFinishedOneOpensThePastView() throws Exception {
        login(RuntimeEnvironment.getApplication(), "1001", "tok1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTab.class);
        intent.putExtra("tabsort_id", 0);
        intent.putExtra("tabsort_type", 4);
        MainTab tab = Robolectric.buildActivity(MainTab.class, intent).setup().get();
        TabLayout tabs = (TabLayout) tab.findViewById(R.id.sort_tab);
        assertEquals(5, tabs.getTabCount());
        assertEquals("我拍中", tabs.getTabAt(2).getText().toString());

        final RecyclerView list = (RecyclerView) tab.findViewById(R.id.sort_viewpager).findViewById(R.id.listView);
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        assertEquals("蓝牙耳机", text(list.getChildAt(0), R.id.item_order_title));
        assertEquals("未拍中", text(list.getChildAt(0), R.id.item_order_status));
        assertEquals("电饭煲", text(list.getChildAt(1), R.id.item_order_title));
        assertEquals("待付款", text(list.getChildAt(1), R.id.item_order_status));
        assertEquals("¥23.50", text(list.getChildAt(1), R.id.item_order_price));

        list.getChildAt(0).performClick();
        Intent past = shadowOf(tab).getNextStartedActivity();
        assertEquals(2, past.getIntExtra("ischecking_det", 0));
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, past).setup().get();
        final View root = detail.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.product_name).equals("蓝牙耳机"));
        assertEquals("￥12.80", text(root, R.id.rightnow_price));
        assertEquals("立即参与", text(root, R.id.bid_auction));
    }

    /** The list MainTab shows for a tabsort_type, as Fragment4's taps open it (tabsort_id 0), with its rows in. */
    static RecyclerView list(int type) throws Exception {
        login(RuntimeEnvironment.getApplication(), "1001", "tok1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTab.class).putExtra("tabsort_type", type);
        MainTab tab = Robolectric.buildActivity(MainTab.class, intent).setup().get();
        RecyclerView list = (RecyclerView) tab.findViewById(R.id.sort_viewpager).findViewById(R.id.listView);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void myGroupListsTheMembersTeams() throws Exception {
        assertEquals("蓝牙耳机 3人团", text(list(5).getChildAt(0), R.id.item_team_title));
    }

    @Test
    public void messagesListTheMembersMessages() throws Exception {
        assertEquals("系统消息", text(list(10).getChildAt(0), R.id.item_money_title));
    }
}
