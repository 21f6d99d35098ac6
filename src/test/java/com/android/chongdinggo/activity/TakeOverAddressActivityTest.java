/*
 * One Robolectric test of the address round trip between the pay screen and the address screen,
 * with a ShopServer started and stopped around it. The pay screen is opened for member 1002 and
 * item 21 through DirectBuyPayOrderActivity1Test and starts the address screen for result. The
 * test saves a new address there, picks it, and hands the result back by hand. The polling loops
 * stop at a 5000 ms deadline without failing, so a timeout shows up in the assertion that follows
 * each loop.
 */
package com.android.chongdinggo.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.chongdinggo.AppRun;
import com.android.chongdinggo.R;
import com.android.chongdinggo.activity.mine.DirectBuyPayOrderActivity1;
import com.android.chongdinggo.activity.mine.TakeOverAddressActivity;
import com.android.chongdinggo.server.ShopServer;
import com.mcxtzhang.nestlistview.NestFullListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TakeOverAddressActivityTest {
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
    public void addedAddressIsChosenOnThePayScreen() throws Exception {
        DirectBuyPayOrderActivity1Test.login("1002");
        DirectBuyPayOrderActivity1 pay = DirectBuyPayOrderActivity1Test.open("21");
        pay.findViewById(R.id.firmorder_address_add_ll).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(TakeOverAddressActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The result is later delivered under this request code, 0.
        assertEquals(0, asked.requestCode);

        TakeOverAddressActivity address = Robolectric.buildActivity(TakeOverAddressActivity.class, asked.intent).setup().get();
        AppRun.idle();
        ((EditText) address.findViewById(R.id.address_edit_name)).setText("李四");
        ((EditText) address.findViewById(R.id.address_edit_mobile)).setText("13900000000");
        ((EditText) address.findViewById(R.id.address_edit_area)).setText("上海市");
        ((EditText) address.findViewById(R.id.address_edit_address)).setText("南京路2号");
        // Saving adds the address to the list, and the loop idles until a row appears.
        address.findViewById(R.id.address_save).performClick();
        NestFullListView list = address.findViewById(R.id.address_list);
        long end = System.currentTimeMillis() + 5000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        View row = list.getChildAt(0);
        assertEquals("李四", ((TextView) row.findViewById(R.id.item_address_name)).getText().toString());
        // The only saved address is marked as the default.
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_address_default).getVisibility());

        // Picking the row finishes the address screen with RESULT_OK.
        row.performClick();
        end = System.currentTimeMillis() + 5000;
        while (!address.isFinishing() && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        assertTrue(address.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());

        // The result is delivered with null data, so the pay screen has to fill in the address
        // without any extras. The address line is the area and the street joined with no
        // separator.
        shadowOf(pay).receiveResult(asked.intent, Activity.RESULT_OK, null);
        TextView name = pay.findViewById(R.id.firmorder_address_name);
        end = System.currentTimeMillis() + 5000;
        while (name.getText().length() == 0 && System.currentTimeMillis() < end) {
            AppRun.idle();
        }
        assertEquals("李四", name.getText().toString());
        assertEquals("上海市南京路2号", ((TextView) pay.findViewById(R.id.firmorder_address_address)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.firmorder_address_ll).getVisibility());
    }
}
