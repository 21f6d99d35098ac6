/*
 * Robolectric tests that drive MainActivity against a local ShopServer. Before each test the
 * server starts and WebSocketService is created; the test builds the activity and polls with
 * AppRun.until until data fetched from the server appears on screen. They cover the home menu
 * opening the goods tab with its categories, a goods row opening its detail, searching from the
 * goods tab, and listing a category's goods. tearDown closes the activity through controller
 * before stopping the server, so every test has to assign controller.
 */
package com.android.chongdinggo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.chongdinggo.activity.BaseObject;
import com.android.chongdinggo.activity.DirectBuyGoodsDetailActivity;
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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ShopServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        // The service is created by hand; it is not started through an intent.
        Robolectric.buildService(WebSocketService.class).create();
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.stop();
        Thread.sleep(200);
    }

    /**
     * Reads the title of the row laid out at that child index, which matches the adapter position
     * only while the list is at its top.
     */
    private static String goods(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.item_goods_title)).getText().toString();
    }

    @Test
    public void homeMenuOpensGoodsTabListingGoodsByCategory() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        ViewGroup menus = (ViewGroup) activity.findViewById(R.id.main_fragment_grid_sort1);
        // The menu grid fills in only after the server answers; the test waits for 7 items, then
        // clicks item 1, which should switch to the goods tab.
        AppRun.until(() -> menus.getChildCount() == 7, 20000);
        menus.getChildAt(1).performClick();

        View home = activity.findViewById(R.id.swipe_refresh_layout);
        ListView sorts = (ListView) activity.findViewById(R.id.sort_listview);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.listView);
        assertTrue(list.isShown());
        // Waits for 4 categories and 1 goods row, then checks the first category and its goods by
        // name.
        AppRun.until(() -> sorts.getChildCount() == 4 && list.getChildCount() == 1, 20000);
        assertEquals("数码", ((TextView) sorts.getChildAt(0)).getText().toString());
        assertEquals("充电宝", goods(list, 0));

        // Position 1 with id 1 selects the second category, whose goods load into the same
        // RecyclerView.
        sorts.performItemClick(sorts.getChildAt(1), 1, 1);
        AppRun.until(() -> list.getChildCount() == 2 && goods(list, 1).equals("电水壶"), 20000);

        // A new intent with TabSelect 0 switches the running activity back to home, hiding the
        // goods list and showing the banner.
        controller.newIntent(new Intent(intent).putExtra("TabSelect", 0));
        assertTrue(!list.isShown() && activity.findViewById(R.id.bannerpager_fragment).isShown());
    }

    /** The goods tab, with its goods listed. */
    private MainActivity goodsTab() throws Exception {
        // TabSelect 2 opens straight on the goods tab; the helper returns once one goods row is
        // shown.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("TabSelect", 2)).setup();
        RecyclerView list = (RecyclerView) controller.get().findViewById(R.id.listView);
        AppRun.until(() -> list.getChildCount() == 1, 20000);
        return controller.get();
    }

    @Test
    public void goodsRowOpensItsDetail() throws Exception {
        MainActivity activity = goodsTab();
        ((RecyclerView) activity.findViewById(R.id.listView)).getChildAt(0).performClick();
        // Robolectric only records the started activity, so the test reads its intent; detailid
        // carries the goods id as a string.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DirectBuyGoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("21", detail.getStringExtra("detailid"));
    }

    @Test
    public void searchFromGoodsTabFindsGoodsByAWord() throws Exception {
        MainActivity activity = goodsTab();
        activity.findViewById(R.id.main_top_search).performClick();
        // SearchActivity is built from the recorded intent; its etSearch and mRecyclerView fields
        // are read directly.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        search.etSearch.setText("电水");
        // Sends the keyboard's search action, as pressing search on the keyboard would.
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.until(() -> search.mRecyclerView.getChildCount() > 0, 20000);
        assertEquals("电水壶", ((TextView) search.mRecyclerView.getChildAt(0)
                .findViewById(R.id.item_grid_market_title)).getText().toString());
    }

    @Test
    public void categoryListsItsGoods() throws Exception {
        MainActivity activity = goodsTab();
        activity.findViewById(R.id.main_top_sort).performClick();
        // The category screen and the result screen are both BaseObject activities built from the
        // recorded intents.
        BaseObject sorts = Robolectric.buildActivity(BaseObject.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        RecyclerView rows = (RecyclerView) sorts.findViewById(R.id.listView);
        AppRun.until(() -> rows.getChildCount() == 4, 20000);
        rows.getChildAt(1).performClick();
        BaseObject result = Robolectric.buildActivity(BaseObject.class, shadowOf(sorts).getNextStartedActivity()).setup().get();
        // The title bar shows the chosen category right after setup, while the first goods title
        // appears only after the server answers, so only that one is awaited.
        assertEquals("家电", ((TextView) result.findViewById(R.id.main_top_title)).getText().toString());
        TextView first = (TextView) result.findViewById(R.id.title);
        AppRun.until(() -> first.getText().toString().equals("保温杯"), 20000);
    }
}
