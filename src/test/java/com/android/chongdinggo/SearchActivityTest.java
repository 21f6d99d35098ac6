/*
 * Checks the search screen against a local ShopServer that starts before each test and stops after
 * it. The category list is seeded into the disk cache before the screen is built. One search word
 * must then fill the result grid, and after clearing, a second word must show the empty view.
 */
package com.android.chongdinggo;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.chongdinggo.cache.DiskLruCacheHelper;
import com.android.chongdinggo.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void wordFindsGoodsAndWordWithNoneShowsEmptyResult() throws Exception {
        // The cache entry is written before the activity is built, so the list reads it at
        // startup; the two-element data array is what the count of 2 below checks.
        new DiskLruCacheHelper(RuntimeEnvironment.getApplication()).put("cache_home_sortdata_search",
                "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":\"1\",\"name\":\"数码\"},{\"id\":\"2\",\"name\":\"家电\"}]}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(2, search.listView.getAdapter().getCount());

        search.etSearch.setText("充电");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The result arrives asynchronously, so the main looper is pumped until a grid row appears
        // or five wall-clock seconds pass; on timeout getChildAt(0) below returns null and the
        // test fails with an exception.
        long end = System.currentTimeMillis() + 5000;
        while (search.mRecyclerView.getChildCount() == 0 && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        assertEquals(View.GONE, search.llSearch.getVisibility());
        TextView title = (TextView) search.mRecyclerView.getChildAt(0).findViewById(R.id.item_grid_market_title);
        assertEquals("充电宝", title.getText().toString());
        assertEquals(View.GONE, search.noData.getVisibility());

        // tvClear must bring llSearch back before the second search; that also shows the first
        // search had hidden it.
        search.tvClear.performClick();
        assertEquals(View.VISIBLE, search.llSearch.getVisibility());
        search.etSearch.setText("手机");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        end = System.currentTimeMillis() + 5000;
        // This loop waits on noData rather than the grid, because an empty result never adds a
        // child, so a child-count condition would only run out the five seconds.
        while (search.noData.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        assertEquals(View.VISIBLE, search.noData.getVisibility());
        assertEquals(0, search.mRecyclerView.getAdapter().getItemCount());
        // The progress view must be hidden after an empty answer as well, not only after a filled
        // one.
        assertTrue(search.progress.getVisibility() == View.GONE);
    }
}
