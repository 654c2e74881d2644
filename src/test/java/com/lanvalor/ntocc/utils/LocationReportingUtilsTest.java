package com.lanvalor.ntocc.utils;

import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.lanvalor.ntocc.AppTest;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The provincial reporting as the load and unload screens drive it (getAppSdkAuthOne), against the SDK stand-in. */
public class LocationReportingUtilsTest extends AppTest {
    private LocationReportingUtils utils;
    private final List<ShippingNoteInfo> note = Collections.singletonList(new ShippingNoteInfo());
    private String answer;

    @Before
    public void reporting() throws Exception {
        utils = LocationReportingUtils.getInstance();
        // a waybill in transit, loaded by scan
        call("PUT", "/api/order/take-and-load", "mainOrderCode=M0001&weight=20", login().getString("access_token"));
        server.branches.get("B0001").sdk.put("isReport", "yes");
        note.get(0).setShippingNoteNumber(server.waybills.get("W0001").shippingNoteNumber);
        utils.setCallBack(new LocationReportingUtils.LocationReportingCallBack() {
            @Override
            public void onSuccess(int stage) {
                answer = "ok" + stage;
            }

            @Override
            public void onFailure(int stage, String error) {
                answer = "fail" + stage + " " + error;
            }
        });
    }

    /** Runs one step of the screens' reporting: "0" start (load), "1" stop (unload); returns the callback's answer. */
    private String step(String status) throws Exception {
        answer = null;
        utils.getAppSdkAuthOne("B0001", status, note);
        waitFor(() -> answer != null);
        return answer;
    }

    /** The records posted to AppSendLocation, as "stage/status/errorCode". */
    private static String records() {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> m : server.locationLogs()) {
            Map<?, ?> r = (Map<?, ?>) m.get("record");
            b.append(((Number) r.get("stage")).intValue()).append('/').append(((Number) r.get("status")).intValue())
                    .append('/').append(r.get("errorCode")).append(' ');
        }
        return b.toString();
    }

    @Test
    public void authRefusesMissingCredentials() throws Exception {
        server.branches.get("B0001").sdk.put("androidAppSecurity", "");
        String a = step("0");
        assertTrue(a, a.startsWith("fail0") && a.contains("100001"));
    }

    @Test
    public void loadStartsAndUnloadStopsTheNoteWhateverTheSdkHolds() throws Exception {
        assertEquals("ok1", step("0"));
        assertEquals("1/0/ ", records());
        // started already: 100044, which the load takes as started
        assertEquals("ok1", step("0"));
        assertEquals("ok5", step("1"));
        assertEquals("1/0/ 5/0/ ", records());
        // stopped already: 888884, the restart is refused too, and the unload goes on
        assertEquals("ok5", step("1"));
        waitFor(() -> records().contains("5/1/888884") && records().contains("4/1/888884"));
    }
}
