/*
 * Tests the direct-buy confirm page against a server started per test. login and open are shared
 * helpers that other test classes call. Goods 22 is bought with points and must lead to the paid
 * order and its refund page. A second purchase is then expected to be refused after exactly two
 * requests. A member with no address and a missing payment-method list must both be refused
 * without any request. A pay row tapped before the address screen returns must stay checked after
 * the order reloads.
 */
package com.android.chongdinggo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.mine.DirectBuyPayOrderActivity1;
import com.android.chongdinggo.activity.mine.RefundDetailActivity;
import com.android.chongdinggo.server.ShopServer;
import com.android.chongdinggo.utils.HttpUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.zhy.http.okhttp.callback.Callback;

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

import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DirectBuyPayOrderActivity1Test {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Writes the keys the app reads as the logged-in member, e.g. login("1002") stores threeid
     * "1002", threepd "tok1002", threename "u1002", an empty photo and login type 0; commit makes
     * it visible at once.
     */
    static void login(String mid) {
        RuntimeEnvironment.getApplication().getSharedPreferences("userthreedata", Context.MODE_PRIVATE).edit()
                .putString("threeid", mid).putString("threepd", "tok" + mid).putString("threename", "u" + mid)
                .putString("threephoto", "").putInt("threeplogintype", 0).commit();
    }

    /** The confirm page as the goods detail opens it (detailid, qty), once its order and methods are in. */
    static DirectBuyPayOrderActivity1 open(String detailid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectBuyPayOrderActivity1.class)
                .putExtra("detailid", detailid).putExtra("qty", 1);
        DirectBuyPayOrderActivity1 activity = Robolectric.buildActivity(DirectBuyPayOrderActivity1.class, intent).setup().get();
        NestFullListView payList = activity.findViewById(R.id.pay_style_list);
        long end = System.currentTimeMillis() + 5000;
        while (payList.getChildCount() == 0 && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        // A timed-out load fails here, instead of at a later index into an empty pay list.
        assertTrue(payList.getChildCount() > 0);
        return activity;
    }

    @Test
    public void buyWithPointsOpensTheOrders() throws Exception {
        login("1001");
        DirectBuyPayOrderActivity1 activity = open("22");
        assertEquals("立即兑换", ((TextView) activity.findViewById(R.id.gotopay)).getText().toString());
        assertEquals("300积分", ((TextView) activity.findViewById(R.id.firmorder_bottom_score)).getText().toString());
        assertEquals("张三", ((TextView) activity.findViewById(R.id.firmorder_address_name)).getText().toString());

        activity.findViewById(R.id.cb_user_protocol).performClick();
        activity.findViewById(R.id.firmorder_bottom_buy).performClick();
        Intent next = AppRun.waitForNextActivity(activity, 5000);
        assertEquals(MainTab.class.getName(), next.getComponent().getClassName());
        // The success path must open MainTab with tabsort_type 8, which is built next to show the
        // new order.
        assertEquals(8, next.getIntExtra("tabsort_type", 0));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // The paid order is listed; it leads to its refund page.
        MainTab orders = Robolectric.buildActivity(MainTab.class, next).setup().get();
        final RecyclerView list = (RecyclerView) orders.findViewById(R.id.sort_viewpager).findViewById(R.id.listView);
        // More than one row is awaited before row 0 is read.
        AppRun.until(() -> list.getChildCount() > 1, 5000);
        assertEquals("已付款", ((TextView) list.getChildAt(0).findViewById(R.id.item_order_status)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(RefundDetailActivity.class.getName(),
                shadowOf(orders).getNextStartedActivity().getComponent().getClassName());

        // The points were taken: 500 less 300 leaves too few for a second one.
        activity = open("22");
        // Baseline count: the refused second exchange is expected to send exactly two requests, so
        // the loop waits for them.
        int requests = server.getRequestCount();
        activity.findViewById(R.id.cb_user_protocol).performClick();
        activity.findViewById(R.id.firmorder_bottom_buy).performClick();
        long end = System.currentTimeMillis() + 5000;
        while (server.getRequestCount() < requests + 2 && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        // The extra idles let the second answer's callbacks run, so a late third request or a
        // screen start would show in the assertions below.
        AppRun.idle();
        AppRun.idle();
        assertEquals(requests + 2, server.getRequestCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void unsetAddressIsRefused() throws Exception {
        login("1002");
        DirectBuyPayOrderActivity1 activity = open("21");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.firmorder_address_add_ll).getVisibility());
        // Baseline: refusing a missing address must happen before any request is sent.
        int requests = server.getRequestCount();

        activity.findViewById(R.id.cb_user_protocol).performClick();
        activity.findViewById(R.id.firmorder_bottom_buy).performClick();
        AppRun.idle();
        assertEquals("请填写收货地址！", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.getRequestCount());
    }

    @Test
    public void tappedMethodIsPaidAfterTheAddressScreenReloadsTheOrder() throws Exception {
        login("1001");
        DirectBuyPayOrderActivity1 activity = open("21");
        final NestFullListView payList = activity.findViewById(R.id.pay_style_list);
        // The second pay row is tapped and its view kept; the address screen's RESULT_OK is fed
        // back through receiveResult with the captured Intent, which reloads the order.
        payList.getChildAt(1).performClick();
        final View tapped = payList.getChildAt(1);
        activity.findViewById(R.id.firmorder_address_ll).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Waiting for a different view at index 1 shows the list was rebuilt, so the checked box
        // below belongs to the reloaded row, not the old one.
        AppRun.until(() -> payList.getChildCount() > 1 && payList.getChildAt(1) != tapped, 5000);
        assertTrue(((CheckBox) payList.getChildAt(1).findViewById(R.id.item_list_mine_pay_check)).isChecked());

        // 支付宝 is paid: its stand-in answers unpaid here, where WeChat would open its answer screen.
        activity.findViewById(R.id.cb_user_protocol).performClick();
        activity.findViewById(R.id.firmorder_bottom_buy).performClick();
        AppRun.until(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The payment-method list (the one GET sent without a header) fails, as when the network drops. */
    @Implements(HttpUtils.class)
    public static class PayWaysFail {
        @Implementation
        public static void get(String url, Map<String, String> params, Callback callback) {
            // Every call to this three-argument get fails at once on the calling thread, with a
            // null call and id 0, before anything reaches the server.
            callback.onError(null, new IOException("offline"), 0);
        }
    }

    @Test
    @Config(shadows = PayWaysFail.class, instrumentedPackages = "com.android.chongdinggo.utils")
    public void pricedOrderWithoutPaymentMethodsIsRefused() throws Exception {
        login("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectBuyPayOrderActivity1.class)
                .putExtra("detailid", "21").putExtra("qty", 1);
        DirectBuyPayOrderActivity1 activity = Robolectric.buildActivity(DirectBuyPayOrderActivity1.class, intent).setup().get();
        final TextView name = activity.findViewById(R.id.firmorder_address_name);
        // The address name is awaited instead of the pay list, since the pay list never fills
        // here.
        AppRun.until(() -> name.getText().length() > 0, 5000);
        int requests = server.getRequestCount();

        activity.findViewById(R.id.cb_user_protocol).performClick();
        activity.findViewById(R.id.firmorder_bottom_buy).performClick();
        // A half-second wall-clock pause and one idle let any late reaction surface before the
        // toast and the unchanged request count are checked.
        Thread.sleep(500);
        AppRun.idle();
        assertEquals("没有获取到支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.getRequestCount());
    }
}
