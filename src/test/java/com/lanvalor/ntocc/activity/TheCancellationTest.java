package com.lanvalor.ntocc.activity;

import android.content.Intent;
import android.widget.TextView;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.order.WayWebActivity;
import com.lanvalor.ntocc.activity.user.ModInfoActivity;
import com.lanvalor.ntocc.utils.MyPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lanvalor.ntocc.activity.user.ModInfoTest.openProfile;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/**
 * Tests account cancellation started from the profile screen. open() reaches
 * TheCancellationActivity through the profile's button and waits for its two check items.
 * confirm() ticks the agreement box, taps the button, confirms on DoCancellationActivity and hands
 * that result back. The first test covers a removal that succeeds, with the result passed on to
 * the profile; the second raises the balance after the list is shown, so the server refuses and
 * the list reloads with the failure.
 */
public class TheCancellationTest extends AppTest {
    /**
     * Set by open() and used afterwards to pass the cancellation screen's result back to this
     * profile screen.
     */
    private ModInfoActivity info;
    private Intent toCancel;

    /** The check list as the profile's title bar opens it, once loaded. */
    private TheCancellationActivity open() throws Exception {
        info = openProfile(Robolectric.setupActivity(MainActivity.class));
        info.findViewById(R.id.btn_next).performClick();
        toCancel = shadowOf(info).getNextStartedActivity();
        final TheCancellationActivity c = Robolectric.buildActivity(TheCancellationActivity.class, toCancel).setup().get();
        // The list is loaded from the server, so both items must arrive before a test reads rows.
        waitFor(() -> c.zhuXiaoLiatAdapter.getItemCount() == 2);
        return c;
    }

    /** Confirms on DoCancellationActivity and hands its result back to the list. */
    private void confirm(TheCancellationActivity c) throws Exception {
        // The box is ticked directly, because the button only shows a toast and starts nothing
        // while it is unticked.
        c.checkXieyi.setChecked(true);
        tap(c.btn);
        Intent next = shadowOf(c).getNextStartedActivity();
        final DoCancellationActivity doIt = Robolectric.buildActivity(DoCancellationActivity.class, next).setup().get();
        doIt.findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes the screen only after its server call returns, so the test waits
        // before reading the result.
        waitFor(doIt::isFinishing);
        shadowOf(c).receiveResult(next, shadowOf(doIt).getResultCode(), shadowOf(doIt).getResultIntent());
    }

    /**
     * Reads the status text of one check item's row.
     */
    private static String result(TheCancellationActivity c, int position) {
        return ((TextView) row(c.recyclerView, position).findViewById(R.id.tv_zhuxiao_result)).getText().toString();
    }

    @Test
    public void withTheBoxTickedAndNothingOpenTheAccountIsRemovedAndTheProfileCleared() throws Exception {
        login();
        // With a zero balance, item 1 reads 已完成 when the list loads.
        server.parties.get("D0001").balance = BigDecimal.ZERO;
        TheCancellationActivity c = open();
        assertEquals("注销13800000000所绑定的账号", c.txtTop.getText().toString());
        assertEquals("已完成", result(c, 1));
        tap(c.findViewById(R.id.xieyi));
        Intent page = shadowOf(c).getNextStartedActivity();
        assertEquals(WayWebActivity.class.getName(), page.getComponent().getClassName());
        // Removes the scheme and host from the agreement page's URL so call can fetch the path
        // from the test server; the page must contain the agreement title.
        assertTrue(call("GET", page.getStringExtra("tupian").replaceAll("^http://[^/]+", ""), null, null).contains("账号注销协议"));
        tap(c.btn);
        assertEquals(c.getString(R.string.zhuxiaoxieyiyes), getTextOfLatestToast());
        // An unticked box starts no activity.
        assertNull(shadowOf(c).getNextStartedActivity());
        confirm(c);
        assertTrue(c.isFinishing());
        assertFalse(server.parties.containsKey("D0001"));
        // Passes the cancellation result on to the profile, which then finishes and clears the
        // stored token.
        shadowOf(info).receiveResult(toCancel, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertTrue(info.isFinishing());
        assertEquals("", MyPreferenceManager.getString("token", "x"));
    }

    @Test
    public void theServerRefusesWhileAnItemIsNoAndTheListReloadsWithTheFailure() throws Exception {
        login();
        server.parties.get("D0001").balance = BigDecimal.ZERO;
        TheCancellationActivity c = open();
        // The list was loaded at a zero balance, so the screen lets the user confirm while the
        // server now refuses.
        server.parties.get("D0001").balance = new BigDecimal("5.00"); // money arrives after the list was shown
        confirm(c);
        assertTrue(getTextOfLatestToast().startsWith("您有未完成操作，无法注销："));
        assertTrue(server.parties.containsKey("D0001"));
        assertEquals("注销失败", c.txtTop.getText().toString());
        // The list reloads after the refusal, and item 1 turns to 未完成.
        waitFor(() -> "未完成".equals(result(c, 1)));
        tap(c.btn);
        assertEquals("您有未完成操作，无法注销！", getTextOfLatestToast());
        // With an item not done, the button refuses locally and starts nothing.
        assertNull(shadowOf(c).getNextStartedActivity());
    }
}
