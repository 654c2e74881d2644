/*
 * Checks that the home screen's two lists, filled from the backend after login, open the right
 * screens. A goods-source row starts HuoYuanDetailActivity with that row's code. A waybill row
 * starts ZhuangHuoActivity with extras that follow the waybill's status and load data. The second
 * test then edits the server's waybill record in place and pauses and resumes the activity, so the
 * list is fetched again before it checks the extras a second time.
 */
package com.lanvalor.ntocc;

import android.content.Intent;
import android.widget.TextView;

import com.lanvalor.ntocc.activity.order.ZhuangHuoActivity;
import com.lanvalor.ntocc.activity.user.HuoYuanDetailActivity;
import com.lanvalor.ntocc.utils.MyPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

import server.BackendServer.Waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainListsTest extends AppTest {

    @Test
    public void goodsSourceRowOpensItsDetail() throws Exception {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The check and the click below use child 1, so the list must first reach four children;
        // the text asserted there comes from the server's data for M0002.
        waitFor(() -> main.ll_huoyuan.getChildCount() == 4);
        assertTrue(((TextView) main.ll_huoyuan.getChildAt(1)).getText().toString().contains("剩余 5车"));
        main.ll_huoyuan.getChildAt(1).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(HuoYuanDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the clicked row's goods-source code under "code".
        assertEquals("M0002", detail.getStringExtra("code"));
    }

    @Test
    public void waybillRowOpensLoadingThenUnloading() throws Exception {
        login();
        // Accepts order M0001 through the API with the stored token before MainActivity is built,
        // so that ll_yundan has a waybill row (W0001) to show.
        call("POST", "/api/order/accept", "mainOrderCode=M0001&perWeight=30", MyPreferenceManager.getString("token", ""));
        // The controller is kept so the test can pause and resume this same activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitFor(() -> main.ll_yundan.getChildCount() > 0 && ((TextView) main.ll_yundan.getChildAt(0)).getText().toString().endsWith("点击装货"));
        main.ll_yundan.getChildAt(0).performClick();
        Intent load = shadowOf(main).getNextStartedActivity();
        assertEquals(ZhuangHuoActivity.class.getName(), load.getComponent().getClassName());
        assertEquals("W0001", load.getStringExtra("bar"));
        // With the waybill not yet loaded, "biao" is "0" and loadLatitude comes from the server's
        // data for W0001.
        assertEquals("0", load.getStringExtra("biao"));
        assertEquals("0", load.getStringExtra("danwei"));
        assertEquals(0, load.getIntExtra("saoma", -1));
        assertEquals("37.7406", load.getStringExtra("loadLatitude"));

        // Changes the server's record directly: status "1" and a fresh load map holding only a
        // latitude, which the unloading intent must pass on.
        Waybill w = server.waybills.get("W0001");
        w.status = "1";
        w.load = new HashMap<>();
        w.load.put("latitude", "48.85");
        // Pausing and resuming is what makes the screen fetch its list again here; without it the
        // row keeps its loading text and the wait below is never met.
        controller.pause().resume();
        waitFor(() -> main.ll_yundan.getChildCount() > 0 && ((TextView) main.ll_yundan.getChildAt(0)).getText().toString().endsWith("点击卸货"));
        main.ll_yundan.getChildAt(0).performClick();
        Intent unload = shadowOf(main).getNextStartedActivity();
        assertEquals("1", unload.getStringExtra("biao"));
        // loadLatitude now comes from the load map set above, 48.85, not from the earlier value
        // 37.7406.
        assertEquals("48.85", unload.getStringExtra("loadLatitude"));
    }
}
