/*
 * Robolectric tests of the profile edit screen for member 1001, which setUp builds with avatar,
 * nickname, phone and sex extras while a ShopServer runs for each test. Editing the nickname goes
 * through a panel activity that openName opens and checks. The panel's result is handed back to
 * the edit screen by hand. The avatar test writes a real PNG, answers the gallery pick with that
 * file's Uri and waits for the upload. The other tests check that a blank nickname is stopped
 * without a request and that a login the server rejects sends the member to the login screen.
 */
package com.android.chongdinggo.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.android.chongdinggo.activity.mine.LoginActivityTest.tap;
import static com.android.chongdinggo.activity.mine.LoginActivityTest.type;
import static com.android.chongdinggo.activity.mine.LoginActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataEditActivityTest {
    private ShopServer server;
    private DataEditActivity edit;

    @Before
    public void setUp() throws Exception {
        server = ShopServer.start();
        ScoreSignInActivityTest.logIn("1001", "tok1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataEditActivity.class)
                .putExtra("member_avatar", "").putExtra("member_nick", "u1001")
                .putExtra("member_phone", "").putExtra("member_sexy", "0");
        edit = Robolectric.buildActivity(DataEditActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private TransparentActivity openName() throws InterruptedException {
        tap(edit, R.id.ll_change_name);
        Intent next = shadowOf(edit).getNextStartedActivity();
        // The panel is started with show_type 3 for a nickname edit and opens already filled with
        // the current nickname.
        assertEquals(3, next.getIntExtra("show_type", 0));
        TransparentActivity panel = Robolectric.buildActivity(TransparentActivity.class, next).setup().get();
        assertEquals("u1001", ((TextView) panel.findViewById(R.id.transparent_edit)).getText().toString());
        return panel;
    }

    @Test
    public void editNicknameAndUploadAvatar() throws Exception {
        final TransparentActivity panel = openName();
        type(panel, R.id.transparent_edit, "小明");
        tap(panel, R.id.transparent_sure);
        until(panel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
        // The panel's result intent is delivered against the intent the edit screen started for
        // result, and that updates the nickname label.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(panel).getResultIntent());
        assertEquals("小明", ((TextView) edit.findViewById(R.id.ll_change_name_tv)).getText().toString());

        // A 40 by 40 ARGB bitmap is written as a PNG into the cache dir, so the picked Uri points
        // at a real image.
        File photo = new File(edit.getCacheDir(), "picked.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        tap(edit, R.id.ll_change_avatar);
        // The avatar tap shows a popup window, and its gallery button must start an ACTION_PICK
        // for result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dialog_gallery).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        final ImageView avatar = (ImageView) edit.findViewById(R.id.ll_change_avatar_img);
        // The avatar holds a BitmapDrawable once the picked image is loaded, and the upload toast
        // has been shown by then.
        until(() -> avatar.getDrawable() instanceof BitmapDrawable);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNicknameIsToldAndThePanelStays() throws Exception {
        TransparentActivity panel = openName();
        // Requests are counted before the submit, so the check below covers only this tap.
        int sent = server.getRequestCount();
        // A single space counts as empty, so the panel shows a toast and stays open.
        type(panel, R.id.transparent_edit, " ");
        tap(panel, R.id.transparent_sure);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(panel.isFinishing());
        assertEquals(sent, server.getRequestCount());
    }

    @Test
    public void aLoginTheServerNoLongerKnowsOpensLoginAndClearsTheUser() throws Exception {
        TransparentActivity panel = openName();
        // After the panel is open, the stored login is rewritten with the token "stale", so the
        // submit carries a token the server rejects.
        ScoreSignInActivityTest.logIn("1001", "stale");
        tap(panel, R.id.transparent_sure);
        until(() -> shadowOf(panel).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(panel).getNextStartedActivity().getComponent().getClassName());
        // The stored member id is cleared to an empty string.
        assertEquals("", panel.getSharedPreferences("userthreedata", 0).getString("threeid", ""));
    }
}
