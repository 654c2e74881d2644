package com.lanvalor.ntocc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalor.ntocc.base.BaseApp;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.LocationReportingUtils;
import com.lanvalor.ntocc.utils.Md5Utils;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import butterknife.internal.DebouncingOnClickListener;
import server.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: a fresh backend stand-in for every test, always on the same port of this machine,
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

    /** A new account of the given driverType, logged in; returns its token. */
    protected static String register(String phone, String type) throws Exception {
        call("GET", "/api/captcha/image?phone=" + phone, null, null);
        call("POST", "/api/sms/mobile-reset", "partyGroupCode=B0001&phone=" + phone + "&imageCode=" + server.captchaCode(phone), null);
        call("POST", "/api/party/register", "phone=" + phone + "&verifyCode=" + server.smsCode(phone)
                + "&password=123456&name=Li&driverType=" + type + "&partyGroupCode=B0001", null);
        return login(phone, "123456").getString("access_token");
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

    /** The msg of an answer. */
    protected static String msg(String body) throws Exception {
        return new JSONObject(body).getString("msg");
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

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen from its home-screen entry. */
    protected static Activity open(String entry, Class<? extends Activity> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup entries = main.findViewById(R.id.ll_entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            if (entry.equals(((TextView) entries.getChildAt(i)).getText().toString())) tap(entries.getChildAt(i));
        }
        return Robolectric.buildActivity(screen, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The row at the adapter position, once the list is measured and laid out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a photo row, chooses the album and the newest picture there, and waits for the upload. */
    protected static void photo(Activity a, int row, TextView shown) throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "id.png"));
        chooseFromAlbum(a, row);
        waitFor(() -> "已上传".equals(shown.getText().toString()));
    }

    /** Taps a photo row, chooses 相册 and the newest picture of the Pictures folder, and hands it back to the screen. */
    protected static void chooseFromAlbum(Activity a, int row) {
        tap(a.findViewById(row));
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, 1, 1);
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, request).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        ViewGroup bar = (ViewGroup) root.getChildAt(0);
        tap(bar.getChildAt(bar.getChildCount() - 1));
        shadowOf(a).receiveResult(request, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
    }
}
