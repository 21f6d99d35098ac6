package com.android.chongdinggo.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RefundDetailActivityTest {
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

    private RefundDetailActivity open(String orderId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class);
        intent.putExtra("order_id", orderId);
        RefundDetailActivity refund = Robolectric.buildActivity(RefundDetailActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 5000;
        while (refund.progress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        return refund;
    }

    @Test
    public void showsTheOrdersRefundState() throws Exception {
        RefundDetailActivity refund = open("2017080100000002");
        assertEquals(View.VISIBLE, refund.llDetail.getVisibility());
        assertEquals("商家拒绝退款", refund.llDetailStautsTv.getText().toString());
        assertEquals("拒绝原因：商品已发货", refund.llDetailStautsReason.getText().toString());
        assertEquals(View.GONE, refund.llApply.getVisibility());
        assertEquals(View.GONE, refund.llExpress.getVisibility());
    }
}
