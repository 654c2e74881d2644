package com.lanvalor.ntocc;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.lanvalor.ntocc.base.BaseApp;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.LocationReportingUtils;
import com.lanvalor.ntocc.utils.Md5Utils;
import com.lanvalor.ntocc.utils.MyPreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import butterknife.internal.DebouncingOnClickListener;
import server.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a fresh backend stand-in for every test, always on the same port of this machine,
 * which the app's server setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static BackendServer server;
    private static int port;

    @Before
    public void startBackend() throws Exception {
        if (server != null) server.stop();
        server = BackendServer.start(port);
        port = server.getPort();
        System.setProperty("ntocc.server", "http://127.0.0.1:" + port);
        // ButterKnife ignores a click until the main looper has run after the previous one; that flag is static
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        newProcess();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Logs in over the real login endpoint and stores what LoginActivity stores for the later screens. */
    protected static JSONObject login(String phone, String password) throws Exception {
        String time = "20240101120000";
        JSONObject data = new JSONObject(call("POST", "/api/oauth/token", "username=" + phone + "&time=" + time
                + "&password=" + URLEncoder.encode(Md5Utils.getBase64(password + "_arpa_" + time), "UTF-8"), null))
                .getJSONObject("data");
        MyPreferenceManager.commitString("token", data.getString("access_token"));
        MyPreferenceManager.commitString("type", data.getString("driverType"));
        MyPreferenceManager.commitString("code", data.getJSONObject("party").getString("code"));
        Constant.setBranchCode(data.getJSONObject("party").getString("branchCode"));
        return data;
    }

    protected static JSONObject login() throws Exception {
        return login("13800000000", "123456");
    }

    /** A plain HTTP call to the stand-in, for setting up state the way another client would. */
    protected static String call(String method, String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes("UTF-8"));
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return b.toString("UTF-8");
        }
    }

    /** Runs the main looper (where the HTTP callbacks land) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Plays the device's GPS: feeds a fix every simulated second (the AMap SDK needs a stream of them)
     * until the condition holds. Fixes outside China come back unshifted.
     */
    protected static void feedLocationUntil(double latitude, double longitude, Callable<Boolean> condition) throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("no location fix");
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper != Looper.getMainLooper()) shadowOf(looper).idle();
            }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /**
     * The app's static state as a new process has it (Robolectric keeps it from test to test): no screen of an earlier
     * test still subscribed to events or counted as running, and the location reporting with no notes in hand.
     */
    private static void newProcess() throws Exception {
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        BaseApp.activityNames.clear();
        ReflectionHelpers.setStaticField(LocationReportingUtils.class, "instance", null);
        LocationReportingUtils.getInstance().sdkInit(RuntimeEnvironment.getApplication());
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
