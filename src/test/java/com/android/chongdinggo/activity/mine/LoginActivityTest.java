/*
 * Robolectric tests of login and sign-up, with a ShopServer started and stopped around each test.
 * The helpers until, type and tap are reused by other test classes. tap clicks and then idles, and
 * until polls a condition with AppRun.idle for up to 10000 ms. register walks through the sign-up
 * screen that the login screen opens and reads the verify code back from the toast that reports
 * it. The tests cover a full register followed by a login, input errors caught locally and by the
 * server, an unreachable server, and the countdown after leaving sign-up.
 */
package com.android.chongdinggo.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.R;
import com.android.chongdinggo.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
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
     * Polls like waitFor in GoodsDetailActivityTest but with a fixed 10000 ms limit. A condition
     * that already holds returns without idling.
     */
    static void until(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            AppRun.idle();
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles once after the click, so work posted by the click handler runs before the caller
     * checks anything.
     */
    static void tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        AppRun.idle();
    }

    /**
     * String.valueOf turns a missing toast into "null", so calling startsWith or equals on the
     * result never throws.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks that the login screen started the sign-up screen before building it from that intent.
     */
    private static SignActivity openSign(LoginActivity login) throws InterruptedException {
        tap(login, R.id.login_to_sign);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SignActivity.class, next).setup().get();
    }

    /** Registers a member on the sign-up screen that the login screen opens; he is logged in then. */
    public static void register(LoginActivity login, String phone, String inviter) throws Exception {
        final SignActivity sign = openSign(login);
        type(sign, R.id.ll_sign_phone, phone);
        tap(sign, R.id.ll_sign_code_send);
        // replaceAll removes every non-digit, so a toast such as "sent 123456" becomes "123456".
        // Any other digits in the toast would be joined into the code.
        until(() -> toast().startsWith("验证码已发送"));
        type(sign, R.id.ll_sign_code, toast().replaceAll("\\D", ""));
        type(sign, R.id.ll_sign_pd, "pass123");
        type(sign, R.id.ll_sign_inviter, inviter);
        tap(sign, R.id.register);
        // The sign-up screen finishes only when the register succeeds, which also logs the member
        // in.
        until(sign::isFinishing);
    }

    @Test
    public void registerWithVerifyCodeThenLogInWithThatPhoneAndPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The static instance field points at the login screen that was just built.
        assertTrue(LoginActivity.instance == login);
        register(login, "13900000001", "");
        assertEquals("注册成功", toast());
        SharedPreferences user = login.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        String uid = user.getString("threeid", "");
        // The newly registered member gets id 1004 from this server.
        assertEquals("1004", uid);

        // Clearing the preferences logs the member out, so the login below has to write them
        // again.
        user.edit().clear().commit();
        type(login, R.id.ll_login_phone, "13900000001");
        type(login, R.id.ll_login_pd, "pass123");
        tap(login, R.id.login);
        until(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(uid, user.getString("threeid", ""));
        assertEquals("13900000001", user.getString("threename", ""));
        assertFalse(user.getString("threepd", "").isEmpty());
    }

    @Test
    public void mistakesOnRegisterAndLoginAreToldAndNobodyIsLoggedIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SignActivity sign = openSign(login);
        // Requests are counted before the local checks, so neither missing-phone error may reach
        // the server.
        int sent = server.getRequestCount();
        tap(sign, R.id.ll_sign_code_send);
        assertEquals("请输入手机号码", toast());
        type(sign, R.id.ll_sign_code, "123456");
        type(sign, R.id.ll_sign_pd, "pass123");
        tap(sign, R.id.register);
        assertEquals("请输入手机号", toast());
        assertEquals(sent, server.getRequestCount());

        // With a phone filled in but the code 123456, which was never requested, the register goes
        // to the server and comes back as a code error, and the screen stays open.
        type(sign, R.id.ll_sign_phone, "13900000002");
        tap(sign, R.id.register);
        until(() -> toast().equals("验证码错误"));
        assertFalse(sign.isFinishing());

        // This phone was never registered, so the login fails and no member id is stored.
        type(login, R.id.ll_login_phone, "13900000002");
        type(login, R.id.ll_login_pd, "pass123");
        tap(login, R.id.login);
        until(() -> toast().equals("账号或密码错误"));
        assertFalse(login.isFinishing());
        assertEquals("", login.getSharedPreferences("userthreedata", Context.MODE_PRIVATE).getString("threeid", ""));
    }

    @Test
    public void aRegisterThatCannotReachTheServerIsTold() throws Exception {
        SignActivity sign = openSign(Robolectric.buildActivity(LoginActivity.class).setup().get());
        type(sign, R.id.ll_sign_phone, "13900000003");
        type(sign, R.id.ll_sign_code, "123456");
        type(sign, R.id.ll_sign_pd, "pass123");
        // The property is set after the form is filled and just before the tap. It points
        // ShopServer.SETTING at port 1 on the local host, where the connection is expected to
        // fail, so the register shows the network error toast.
        System.setProperty(ShopServer.SETTING, "http://127.0.0.1:1");
        tap(sign, R.id.register);
        until(() -> toast().equals("网络连接出错了"));
        assertFalse(sign.isFinishing());
    }

    @Test
    public void leavingSignUpStopsTheCodeCountdown() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.login_to_sign);
        ActivityController<SignActivity> controller =
                Robolectric.buildActivity(SignActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        SignActivity sign = controller.get();
        type(sign, R.id.ll_sign_phone, "13900000003");
        tap(sign, R.id.ll_sign_code_send);
        until(() -> toast().startsWith("验证码已发送"));
        TextView send = (TextView) sign.findViewById(R.id.ll_sign_code_send);
        // Captures the label while the countdown is running.
        String counting = send.getText().toString();
        // The screen is paused, stopped and destroyed in lifecycle order. The main looper clock
        // then moves 61 seconds ahead, which runs any delayed task due in that time, and the label
        // must still be the same.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(counting, send.getText().toString());
    }
}
