/*
 * Drives the refund detail screen against a ShopServer that is started before each test and
 * stopped after it. Shared preferences are written first so the activity sees member 1001 as
 * logged in. The open helper launches the activity for one order id and loops on AppRun.idle until
 * its progress view leaves VISIBLE or five seconds pass; waitForAnswer does the same with
 * progressLoading after a submission. One test checks a refused order's status text. The other
 * applies for a refund with a picked photo on one order, then enters courier details on an already
 * agreed order, checking the status text and section visibility after each step.
 */
package com.android.chongdinggo.activity.mine;

import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.R;
import com.android.chongdinggo.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefundDetailActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        // The "userthreedata" file and these keys are what the activity reads for the login;
        // commit writes synchronously, so the values exist before any activity is built.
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
        // The deadline bounds the wait: if progress never hides, the loop stops after 5000 ms and
        // the assertions that follow fail instead of hanging.
        long end = System.currentTimeMillis() + 5000;
        while (refund.progress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        return refund;
    }

    @Test
    public void showsTheOrdersRefundState() throws Exception {
        // For this order the server answers with a refusal, so only the detail block is VISIBLE
        // while the apply and express sections stay GONE.
        RefundDetailActivity refund = open("2017080100000002");
        assertEquals(View.VISIBLE, refund.llDetail.getVisibility());
        assertEquals("商家拒绝退款", refund.llDetailStautsTv.getText().toString());
        assertEquals("拒绝原因：商品已发货", refund.llDetailStautsReason.getText().toString());
        assertEquals(View.GONE, refund.llApply.getVisibility());
        assertEquals(View.GONE, refund.llExpress.getVisibility());
    }

    /**
     * This is kept apart from open because after a submit the screen shows progressLoading rather
     * than progress.
     */
    private void waitForAnswer(RefundDetailActivity refund) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (refund.progressLoading.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
    }

    @Test
    public void applyingWithAPhotoAndSendingTheGoodsBackMoveTheState() throws Exception {
        RefundDetailActivity refund = open("2017080100000009");
        assertEquals(View.VISIBLE, refund.llApply.getVisibility());
        refund.serviceApply.performClick();
        AppRun.idle();
        refund.contentApply.setText("屏幕有划痕");
        // Clicking photo starts a picker activity; the test answers that request itself with
        // receiveResult below.
        refund.photo.performClick();
        AppRun.idle();
        // A real temp file holding three bytes gives the activity a file Uri it can actually open.
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3});
        }
        // receiveResult hands RESULT_OK and the file Uri back for the Intent the activity just
        // started, as if that image had been picked, so the photo grid then holds exactly one
        // item.
        shadowOf(refund).receiveResult(shadowOf(refund).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        assertEquals(1, refund.gridphoto.getAdapter().getCount());
        refund.resultApply.performClick();
        AppRun.idle();
        waitForAnswer(refund);
        assertEquals("退款申请中，等待商家处理", refund.llDetailStautsTv.getText().toString());
        assertEquals("退货退款：屏幕有划痕", refund.llDetailStautsReason.getText().toString());
        assertEquals(View.GONE, refund.llApply.getVisibility());

        // This second order is in the agreed state and shows the courier entry fields; posting
        // them should swap the fields for read-only text and hide the post button.
        RefundDetailActivity agreed = open("2017080100000001");
        assertEquals(View.VISIBLE, agreed.llExpressEditLl.getVisibility());
        agreed.llExpressEditName.setText("顺丰");
        agreed.llExpressEditNumber.setText("SF1001");
        agreed.findViewById(R.id.post).performClick();
        AppRun.idle();
        waitForAnswer(agreed);
        assertEquals("商品已寄回，等待商家收货", agreed.llDetailStautsTv.getText().toString());
        assertEquals(View.VISIBLE, agreed.llExpressTvLl.getVisibility());
        assertEquals("SF1001", agreed.llExpressTvNumber.getText().toString());
        assertEquals(View.GONE, agreed.post.getVisibility());
    }
}
