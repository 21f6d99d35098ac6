/*
 * Checks the real-name verification form while logged in as member 1002, over three submissions.
 * With empty fields, a toast asks for the name at once. A four-digit id number gives a format
 * toast while the activity stays open. An 18-character number makes the activity finish with a
 * success toast.
 */
package com.android.chongdinggo.activity.mine;

import com.android.chongdinggo.R;
import com.android.chongdinggo.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.android.chongdinggo.activity.mine.LoginActivityTest.tap;
import static com.android.chongdinggo.activity.mine.LoginActivityTest.type;
import static com.android.chongdinggo.activity.mine.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class VerifyIdCardActivityTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        ScoreSignInActivityTest.logIn("1002", "tok1002");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void realNameCheckTellsAMalformedNumberThenPasses() throws Exception {
        final VerifyIdCardActivity activity = Robolectric.buildActivity(VerifyIdCardActivity.class).setup().get();
        tap(activity, R.id.verify_post);
        // This toast is asserted straight after the tap, with no wait, so the empty-name check is
        // made before anything is sent.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.verify_name, "张三");
        type(activity, R.id.verify_idcard, "1234");
        tap(activity, R.id.verify_post);
        // The format message is awaited with until because it can arrive after the tap returns.
        until(() -> "身份证号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        type(activity, R.id.verify_idcard, "11010519491231002X");
        tap(activity, R.id.verify_post);
        // The activity finishing is the success signal; the success toast is only read after that.
        until(activity::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
    }
}
