/*
 * Exercises the direct-buy goods detail against a server started per test, with member 1001 logged
 * in through the shared preferences. open builds the detail with a "detailid" extra and waits for
 * its title. The first test raises the quantity, switches to the comment page, and follows buy
 * into the order screen, whose quantity must match. The second test checks the sold-out bar of
 * goods 23, then clears the login so that buying goods 21 opens LoginActivity.
 */
package com.android.chongdinggo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.mine.DirectBuyPayOrderActivity1;
import com.android.chongdinggo.activity.mine.LoginActivity;
import com.android.chongdinggo.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DirectBuyGoodsDetailActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit()
                .putString("threeid", "1001").putString("threepd", "tok1001").putString("threename", "u1001")
                .putString("threephoto", "").putInt("threeplogintype", 0).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Waits up to five seconds for the title; on timeout the detail comes back with an empty
     * title, and the caller's first assertion fails.
     */
    private DirectBuyGoodsDetailActivity open(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectBuyGoodsDetailActivity.class);
        intent.putExtra("detailid", id);
        DirectBuyGoodsDetailActivity detail = Robolectric.buildActivity(DirectBuyGoodsDetailActivity.class, intent)
                .setup().get();
        long end = System.currentTimeMillis() + 5000;
        while (detail.detailTitle.getText().length() == 0 && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        return detail;
    }

    @Test
    public void addingOneRaisesTheTotalAndBuyOpensTheOrderWithThatQuantity() throws Exception {
        DirectBuyGoodsDetailActivity detail = open("21");
        long end;
        assertEquals("充电宝", detail.detailTitle.getText().toString());
        // One add doubles the total: ￥19.90 × 2 = ￥39.80, so the count goes from 1 to 2, and 200积分
        // for two is 100 each.
        assertEquals("￥19.90", detail.totalMoney.getText().toString());
        assertEquals("1/2", detail.indicator.getText().toString());

        detail.findViewById(R.id.goods_list_item_add).performClick();
        assertEquals("￥39.80", detail.totalMoney.getText().toString());
        assertEquals("200积分", detail.totalScore.getText().toString());

        detail.findViewById(R.id.rl_tab_comment).performClick();
        AppRun.idle();
        // The comment tab is page 1 of the pager, and its underline must show.
        assertEquals(1, detail.mViewPager.getCurrentItem());
        assertEquals(View.VISIBLE, detail.lineTabComment.getVisibility());

        detail.findViewById(R.id.detail_bottom_buy).performClick();
        AppRun.idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(DirectBuyPayOrderActivity1.class.getName(), next.getComponent().getClassName());
        assertEquals("21", next.getStringExtra("detailid"));
        // The default of 1 in getIntExtra equals the starting quantity, so only an extra actually
        // set to 2 passes.
        assertEquals(2, next.getIntExtra("qty", 1));
        DirectBuyPayOrderActivity1 order = Robolectric.buildActivity(DirectBuyPayOrderActivity1.class, next).setup().get();
        TextView num = order.findViewById(R.id.firmorder_goods_num);
        end = System.currentTimeMillis() + 5000;
        // The order screen loads its data asynchronously; the quantity text stays empty until
        // then.
        while (num.getText().length() == 0 && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        assertEquals("x2", num.getText().toString());
    }

    @Test
    public void soldOutGoodsShowTheSoldOutBarAndBuyingSignedOutOpensLogin() throws Exception {
        DirectBuyGoodsDetailActivity soldOut = open("23");
        // For sold-out goods the buy button is gone and the sold-out bar takes its place.
        assertEquals(View.GONE, soldOut.detailBottomBuy.getVisibility());
        assertEquals(View.VISIBLE, soldOut.detailBottomShouwan.getVisibility());
        assertEquals("已售完", soldOut.detailBottomShouwanTv.getText().toString());

        // Clearing the preferences removes the login, and a fresh detail is opened, so the buy
        // click finds no member.
        RuntimeEnvironment.getApplication().getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit()
                .clear().commit();
        DirectBuyGoodsDetailActivity detail = open("21");
        detail.findViewById(R.id.detail_bottom_buy).performClick();
        AppRun.idle();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
