package com.android.chongdinggo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ShopServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        Robolectric.buildService(WebSocketService.class).create();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
        Thread.sleep(200);
    }

    private static String goods(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.item_goods_title)).getText().toString();
    }

    @Test
    public void homeMenuOpensGoodsTabListingGoodsByCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        ViewGroup menus = (ViewGroup) activity.findViewById(R.id.main_fragment_grid_sort1);
        AppRun.until(() -> menus.getChildCount() == 2, 20000);
        menus.getChildAt(1).performClick();

        View home = activity.findViewById(R.id.swipe_refresh_layout);
        ListView sorts = (ListView) activity.findViewById(R.id.sort_listview);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.listView);
        assertTrue(list.isShown());
        AppRun.until(() -> sorts.getChildCount() == 4 && list.getChildCount() == 1, 20000);
        assertEquals("数码", ((TextView) sorts.getChildAt(0)).getText().toString());
        assertEquals("充电宝", goods(list, 0));

        sorts.performItemClick(sorts.getChildAt(1), 1, 1);
        AppRun.until(() -> list.getChildCount() == 2 && goods(list, 1).equals("电水壶"), 20000);

        controller.newIntent(new Intent(intent).putExtra("TabSelect", 0));
        assertTrue(!list.isShown() && activity.findViewById(R.id.bannerpager_fragment).isShown());
    }
}
