/*
 * Pays a won auction order reached from the member's unpaid orders. setUp seeds member 1001's
 * login and starts the server. unpaidOrders and pay walk from the order list to the checkout,
 * checking the order number, amount, address and the 支付宝 row, then tick the protocol box and
 * submit with the chosen pay row. The three tests take the Alipay path unchanged, the PaidAlipay
 * shadow that answers "9000", and the WeChat path through WXPayEntryActivity back to the list.
 */
package com.android.chongdinggo.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.mine.PaySuccessActivity;
import com.android.chongdinggo.server.ShopServer;
import com.android.chongdinggo.wxapi.WXPayEntryActivity;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AuctioningPayOrderActivityTest {
    private ShopServer server;

    /** Test code alone sets paid: Alipay answers "9000". */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        // commit makes the login visible before any screen is built; order screens here expect
        // member 1001.
        RuntimeEnvironment.getApplication().getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit()
                .putString("threeid", "1001").putString("threepd", "tok1001").putString("threename", "u1001")
                .putString("threephoto", "").putInt("threeplogintype", 0).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The member's unpaid auction orders, once the won order's row is shown. */
    private MainTab unpaidOrders() throws Exception {
        Intent tabs = new Intent(RuntimeEnvironment.getApplication(), MainTab.class)
                .putExtra("tabsort_id", 4).putExtra("tabsort_type", 4);
        MainTab orders = Robolectric.buildActivity(MainTab.class, tabs).setup().get();
        // Polls up to five seconds for the order row; on timeout orders is returned anyway, so a
        // caller's rowTitled gets null and fails with an exception.
        long end = System.currentTimeMillis() + 5000;
        while (rowTitled(orders.getWindow().getDecorView(), "电饭煲") == null && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        return orders;
    }

    /** The won order, from the member's unpaid auction orders, paid with the pay row given (0 微信, 1 支付宝) up to the checkout. */
    private AuctioningPayOrderActivity pay(int way) throws Exception {
        MainTab orders = unpaidOrders();
        rowTitled(orders.getWindow().getDecorView(), "电饭煲").performClick();
        // The row's click is captured, not launched; building the checkout from that Intent
        // carries whatever extras the row set.
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(AuctioningPayOrderActivity.class.getName(), intent.getComponent().getClassName());
        AuctioningPayOrderActivity activity = Robolectric.buildActivity(AuctioningPayOrderActivity.class, intent).setup().get();
        NestFullListView payList = activity.findViewById(R.id.pay_style_list);
        TextView address = activity.findViewById(R.id.address_name);
        long end = System.currentTimeMillis() + 5000;
        // Pay rows and the address load separately, so both are awaited; getChildAt(1) below needs
        // at least two rows.
        while ((payList.getChildCount() < 2 || address.getText().length() == 0) && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        assertEquals("13_0", ((TextView) activity.findViewById(R.id.order_number_tv)).getText().toString());
        assertEquals("23.50", ((TextView) activity.findViewById(R.id.real_money)).getText().toString());
        assertEquals("张三", address.getText().toString());
        assertEquals("支付宝", ((TextView) payList.getChildAt(1).findViewById(R.id.pay_name)).getText().toString());

        // way indexes the pay rows, so only 0 and 1 are valid after the wait above; the protocol
        // box is ticked before the buy button, which must then be enabled.
        payList.getChildAt(way).performClick();
        AppRun.idle();
        activity.findViewById(R.id.cb_user_protocol).performClick();
        assertTrue(activity.findViewById(R.id.bottom_buy).isEnabled());
        activity.findViewById(R.id.bottom_buy).performClick();
        return activity;
    }

    /** The row of an order list whose title is the given one. */
    private static View rowTitled(View view, String title) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView text = list.getChildAt(i).findViewById(R.id.item_order_title);
                if (text != null && title.contentEquals(text.getText())) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = rowTitled(((ViewGroup) view).getChildAt(i), title);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    @Test
    public void alipayAnswersUnpaidAndTheScreenSaysSo() throws Exception {
        AuctioningPayOrderActivity activity = pay(1);
        long end = System.currentTimeMillis() + 5000;
        // Polls on the latest toast; after a timeout the assertion below reports the toast
        // actually shown.
        while (!"支付取消".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // A refused payment must neither start another screen nor close the checkout.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk")
    public void paidOrderOpensTheSuccessScreen() throws Exception {
        AuctioningPayOrderActivity activity = pay(1);
        Intent next = AppRun.waitForNextActivity(activity, 5000);
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        assertEquals("支付成功", ((TextView) success.findViewById(R.id.main_top_title)).getText().toString());
        assertEquals(View.VISIBLE, success.findViewById(R.id.check_payorder).getVisibility());
    }

    @Test
    public void wechatAnswersCancelledAndTheOrderStaysUnpaid() throws Exception {
        // Whatever screen the checkout starts within five seconds is taken as the WeChat answer
        // and WXPayEntryActivity is built from that Intent; it must toast "支付取消" and finish. A
        // fresh unpaidOrders then reloads the list, whose row must still read "待付款".
        Intent answer = AppRun.waitForNextActivity(pay(0), 5000);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        View row = rowTitled(unpaidOrders().getWindow().getDecorView(), "电饭煲");
        assertEquals("待付款", ((TextView) row.findViewById(R.id.item_order_status)).getText().toString());
    }
}
