/*
 * Buys vouchers as member 1001, logged in through DirectBuyPayOrderActivity1Test.login. The test
 * picks the second voucher, sets its count to 2 and checks the money and bean totals. Pressing pay
 * captures the start of PayActivity, which is built and paid with its second method until "支付取消"
 * is toasted. Finally tab 9 of MainTab, opened through MainTabTest, must list "50元券" first.
 */
package com.android.chongdinggo.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.mine.BuyTicketActivity;
import com.android.chongdinggo.server.ShopServer;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BuyTicketActivityTest {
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
    public void vouchersUpToThePayStepThenInMyVouchers() throws Exception {
        DirectBuyPayOrderActivity1Test.login("1001");
        BuyTicketActivity tickets = Robolectric.buildActivity(BuyTicketActivity.class).setup().get();
        RecyclerView list = tickets.findViewById(R.id.listView);
        long end = System.currentTimeMillis() + 5000;
        // Index 1 is clicked next, so at least two voucher rows are awaited.
        while (list.getChildCount() < 2 && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        list.getChildAt(1).performClick();
        AppRun.idle();
        // Each click is followed by an idle so its posted update runs; with steps of one, the
        // expected 2 means the count starts at 1 (1, 2, 3, 2).
        tickets.findViewById(R.id.add).performClick();
        AppRun.idle();
        tickets.findViewById(R.id.add).performClick();
        AppRun.idle();
        tickets.findViewById(R.id.reduce).performClick();
        AppRun.idle();
        assertEquals("2", ((TextView) tickets.findViewById(R.id.buy_number)).getText().toString());
        // Both totals scale with the count: ￥100.00 and 1200豆 for two vouchers are ￥50.00 and 600豆
        // each.
        assertEquals("￥100.00", ((TextView) tickets.findViewById(R.id.really_price)).getText().toString());
        assertEquals("1200豆", ((TextView) tickets.findViewById(R.id.really_bean)).getText().toString());

        tickets.findViewById(R.id.gotopay).performClick();
        // The pay screen is built from the captured Intent, so it receives the voucher and total
        // that BuyTicketActivity put there.
        Intent next = shadowOf(tickets).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next).setup().get();
        NestFullListView methods = pay.findViewById(R.id.pay_style_list);
        end = System.currentTimeMillis() + 5000;
        // getChildAt(1) below needs the second pay method, so two rows are awaited.
        while (methods.getChildCount() < 2 && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        assertEquals("50元券", ((TextView) pay.findViewById(R.id.pay_goods_title)).getText().toString());
        assertEquals("￥100.00", ((TextView) pay.findViewById(R.id.pay_price_pay)).getText().toString());

        methods.getChildAt(1).performClick();
        pay.findViewById(R.id.pay_post).performClick();
        end = System.currentTimeMillis() + 5000;
        while (!"支付取消".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // Opens tab 9 through MainTabTest and reads the first row's item_money_title with
        // GoodsDetailActivityTest.text.
        assertEquals("50元券", GoodsDetailActivityTest.text(MainTabTest.list(MainTabTest.open(9)).getChildAt(0), R.id.item_money_title));
    }
}
