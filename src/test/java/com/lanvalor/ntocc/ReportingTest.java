package com.lanvalor.ntocc;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.lanvalor.ntocc.activity.user.ModInfoActivity;
import com.lanvalor.ntocc.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JCommonService;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's EventBean subscriber driving the provincial reporting (LocationReportingUtils, SDK stand-in). */
public class ReportingTest extends AppTest {
    private int seen;

    /**
     * Reporting on for the branch; the back office loads a waybill for the seed driver and pushes type 1014 (flag 11):
     * the running home screen has the app start reporting it.
     */
    private void startedInTransit(String note) throws Exception {
        server.branches.get("B0001").sdk.put("isReport", "yes");
        BackendServer.Waybill w = new BackendServer.Waybill();
        w.code = "W" + note;
        w.mainOrderCode = "M0001";
        w.partyCode = "D0001";
        w.status = "1";
        w.shippingNoteNumber = note;
        server.waybills.put(w.code, w);
        login();
        Robolectric.buildActivity(MainActivity.class).setup();
        arrive("1014", note);
        report(1, note);
    }

    /** A push notification of this type about the note arrives, as the push service delivers it. */
    private static void arrive(String type, String note) {
        assertTrue(JCommonService.deliver(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\",\"shippingNoteNumber\":\"" + note + "\"}")));
    }

    /** Waits for the next successful result record of this stage (1 start, 2 send, 3 pause, 4 restart, 5 stop) holding text. */
    private void report(int stage, String text) throws Exception {
        waitFor(() -> {
            List<Map<String, Object>> logs = server.locationLogs();
            for (int i = seen; i < logs.size(); i++) {
                Map<?, ?> r = (Map<?, ?>) logs.get(i).get("record");
                if (((Number) r.get("stage")).intValue() == stage && ((Number) r.get("status")).intValue() == 0
                        && String.valueOf(r.get("errorMsg")).contains(text)) {
                    seen = i + 1;
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void pushedEventsDriveTheReportingCalls() throws Exception {
        startedInTransit("SN0001");
        arrive("1009", "SN0001"); // 6 调单: the note in hand is paused
        report(3, "[03]换手机 换车 换人");
        arrive("1012", "SN0001"); // 9: the notes in transit are fetched again and restarted
        report(4, "[02]换手机 换车 换人 调单");
        arrive("1011", "SN0001"); // 8 换车: paused, then restarted under the driver's current vehicle
        report(3, "[03]换车 换人");
        report(4, "[02]换人 换车");
        arrive("1010", "SN0001"); // 7 deleted: stopped
        report(5, "SN0001");
    }

    @Test
    public void logoutPausesAndLoginRestartsReportingAndAddressesPushes() throws Exception {
        startedInTransit("SN0002");
        ModInfoActivity info = Robolectric.setupActivity(ModInfoActivity.class);
        info.findViewById(R.id.btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        report(3, "[03]换手机 退出登录");
        assertNull(JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_username)).setText("13800000000");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        report(4, "[02]换手机 登录");
        assertEquals("D0001", JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
        assertTrue(JPushInterface.getTags(RuntimeEnvironment.getApplication()).contains("B0001"));
    }

    @Test
    public void theKeepAliveLoopSendsOnTheIntervalTheSdkReturns() throws Exception {
        startedInTransit("SN0003");
        // the SDK stand-in asks for a send every 5 minutes; the next one is due 30 s after that
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        assertEquals(330000, main.getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        main.idleFor(330, TimeUnit.SECONDS);
        report(2, "send传输成功");
        assertEquals(330000, main.getLastScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
    }
}
