/*
 * Tests HuoYuanDetailActivity, the goods-source detail screen opened with a "code" extra. It shows
 * the source, links to the agreement, the route and the QR images, and submits an accept or a
 * quote. The test server records these in server.waybills or server.bids. order and post read the
 * token that login stores in MyPreferenceManager, so login runs first in every test. The last test
 * calls the accept, batch-accept, quote and list endpoints directly to check the limits on trucks,
 * weight and bids.
 */
package com.lanvalor.ntocc.activity.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.ImgDetailActivity;
import com.lanvalor.ntocc.activity.order.WayWebActivity;
import com.lanvalor.ntocc.utils.MyPreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Map;

import javax.imageio.ImageIO;

import server.BackendServer.Waybill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HuoYuanDetailActivityTest extends AppTest {

    /** Opens the detail as the home list does, with the goods source's code, and waits for hy_detail. */
    private static HuoYuanDetailActivity open(String code) throws Exception {
        HuoYuanDetailActivity a = Robolectric.buildActivity(HuoYuanDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), HuoYuanDetailActivity.class).putExtra("code", code)).setup().get();
        // The wait ends either when a.hy is set or when the screen finishes, as it does for a
        // source the server no longer has.
        waitFor(() -> a.hy != null || a.isFinishing());
        return a;
    }

    private static void idle() {
        // Runs tasks queued on the main looper, such as work posted by a click, before the next
        // step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the fields, picks the arrival time if asked, ticks the agreement and taps sure. */
    private static void submit(HuoYuanDetailActivity a, String num, String cars, String price, boolean time) throws Exception {
        a.etNum.setText(num);
        a.etChe.setText(cars);
        a.etPrice.setText(price);
        if (time) {
            a.llTime.performClick();
            // The picker is confirmed with its first shown value, so only the "yyyy-MM-dd HH:mm"
            // shape of the text is checked.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(a.tvTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        }
        // Without the tick, sure shows the agreement toast that checksStopTheSubmit expects.
        a.checkXieyi.setChecked(true);
        a.sure.performClick();
    }

    private static JSONObject order(String code) throws Exception {
        return new JSONObject(call("GET", "/api/main-order/" + code, null, MyPreferenceManager.getString("token", "")))
                .getJSONObject("data");
    }

    private static String post(String path, String form) throws Exception {
        // Only the msg field is returned, so tests compare the server's answer text.
        return new JSONObject(call("POST", path, form, MyPreferenceManager.getString("token", ""))).getString("msg");
    }

    private static Map<String, Object> bid(String order) {
        // Returns the first bid for the given main order, or null when there is none.
        for (Map<String, Object> b : server.bids) if (order.equals(b.get("mainOrderCode"))) return b;
        return null;
    }

    @Test
    public void detailFillsTheScreenFoldsAndLinks() throws Exception {
        login();
        HuoYuanDetailActivity a = open("M0001");
        assertEquals("山西省太原市小店区龙城大街88号煤场", a.zhuang.getText().toString());
        assertEquals("1000吨", a.dun.getText().toString());
        // The first tap folds the loading section and the second shows it again. idle between taps
        // lets posted work finish.
        a.layGoLoadinggood.performClick();
        assertEquals(View.GONE, a.layLoadinggood.getVisibility());
        idle();
        a.layGoLoadinggood.performClick();
        assertEquals(View.VISIBLE, a.layLoadinggood.getVisibility());
        idle();
        a.findViewById(R.id.xieyi).performClick();
        // The agreement link sends flag 1. The route link below sends flag 5, and WayWebActivity
        // then loads the admin enclosure path for the order.
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("flag", 0));
        assertTrue(call("GET", "/agreement/driverOrderReceivingAgreement.html", null, null).contains("司机接单协议"));
        idle();
        a.layGoMap.performClick();
        Intent route = shadowOf(a).getNextStartedActivity();
        assertEquals(5, route.getIntExtra("flag", 0));
        assertEquals(117.7476, route.getDoubleExtra("dlon", 0), 1e-9);
        WayWebActivity web = Robolectric.buildActivity(WayWebActivity.class, route).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/admin/#/enclosure?orderCode=M0001"));
        assertTrue(call("GET", "/admin/", null, null).contains("<html>"));
    }

    @Test
    public void tappedQrOpensInTheViewerAndSaves() throws Exception {
        login();
        HuoYuanDetailActivity detail = open("M0001");
        assertEquals(View.VISIBLE, detail.layQr.getVisibility());
        detail.unloadingQrImage.performClick();
        ImgDetailActivity a = Robolectric.buildActivity(ImgDetailActivity.class, shadowOf(detail).getNextStartedActivity())
                .setup().get();
        // The viewer opens on the second of two images, shown as "2/2".
        assertEquals("2/2", ((TextView) a.findViewById(R.id.tv_index)).getText().toString());
        a.findViewById(R.id.btn_save).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到"));
        // The toast is "图片已保存到" followed by the path, and substring(6) drops those six characters.
        BufferedImage img = ImageIO.read(new File(ShadowToast.getTextOfLatestToast().substring(6)));
        int w = img.getWidth(), h = img.getHeight();
        // The saved file is decoded with ZXing from its ARGB pixels, so the check proves it holds
        // M0001's unloading payload, not just that a file exists.
        assertEquals("{\"type\":\"unloadingQrCode\",\"code\":\"M0001\"}", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w))))).getText());
    }

    @Test
    public void acceptsSendTheFixAndLowerWhatIsLeft() throws Exception {
        login();
        HuoYuanDetailActivity a = open("M0001");
        // latitude is private, so it is read by reflection. The wait ends once the screen has
        // taken a fix.
        Field latitude = HuoYuanDetailActivity.class.getDeclaredField("latitude");
        latitude.setAccessible(true);
        feedLocationUntil(48.85, 2.35, () -> latitude.getDouble(a) != 0);
        submit(a, "30.5", "", "", false);
        waitFor(a::isFinishing);
        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        Waybill w = server.waybills.get("W0001");
        assertEquals(new BigDecimal("30.5"), w.perWeight);
        assertEquals("48.85", w.accept.get("latitude"));
        // Accepting 30.5 of M0001's 1000 tonnes leaves lastWeight "969.5". The fed fix is stored
        // as the accept latitude.
        assertEquals("969.5", order("M0001").getString("lastWeight"));
        HuoYuanDetailActivity b = open("M0002");
        // An accept on M0002 with every field empty takes one of its five trucks, leaving
        // notReceivedCount 4.
        submit(b, "", "", "", false);
        waitFor(b::isFinishing);
        assertEquals(4, order("M0002").getInt("notReceivedCount"));
    }

    @Test
    public void quotesStoreTheDriversBid() throws Exception {
        login();
        HuoYuanDetailActivity a = open("M0003");
        submit(a, "20", "", "55", true);
        waitFor(a::isFinishing);
        assertEquals("报价成功，等待货主确认", ShadowToast.getTextOfLatestToast());
        assertEquals("20", bid("M0003").get("bidWeight"));
        HuoYuanDetailActivity b = open("M0004");
        submit(b, "", "", "140", true);
        waitFor(b::isFinishing);
        assertEquals("140", bid("M0004").get("bidPrice"));
        // Quotes only create bids, so no waybill exists after either one.
        assertEquals(0, server.waybills.size());
    }

    @Test
    public void fleetAcceptsInBatches() throws Exception {
        // driverType "1" turns D0001 into a fleet, so the truck count in etChe makes the submit a
        // batch.
        server.parties.get("D0001").driverType = "1";
        login();
        HuoYuanDetailActivity a = open("M0001");
        submit(a, "10", "3", "", false);
        waitFor(a::isFinishing);
        assertEquals("批量接单成功，共3单", ShadowToast.getTextOfLatestToast());
        // Three trucks of 10 tonnes taken from 1000 leave lastWeight "970".
        assertEquals("970", order("M0001").getString("lastWeight"));
        HuoYuanDetailActivity b = open("M0002");
        submit(b, "", "2", "", false);
        waitFor(b::isFinishing);
        // Two trucks taken from M0002's five leave 3.
        assertEquals(3, order("M0002").getInt("notReceivedCount"));
    }

    @Test
    public void fleetQuotesInBatches() throws Exception {
        server.parties.get("D0001").driverType = "1";
        login();
        HuoYuanDetailActivity a = open("M0003");
        submit(a, "20", "2", "55", true);
        waitFor(a::isFinishing);
        // A batch quote finishes the screen with result code 9988, and bidCount stores the truck
        // count as a number.
        assertEquals(9988, shadowOf(a).getResultCode());
        assertEquals(2, bid("M0003").get("bidCount"));
        HuoYuanDetailActivity b = open("M0004");
        submit(b, "", "3", "140", true);
        waitFor(b::isFinishing);
        assertEquals(3, bid("M0004").get("bidCount"));
    }

    @Test
    public void checksStopTheSubmit() throws Exception {
        login();
        HuoYuanDetailActivity a = open("M0001");
        // With nothing ticked the agreement check fires first. With the tick but no quantity the
        // quantity check fires, and neither creates a waybill.
        a.sure.performClick();
        assertEquals("请阅读并同意运输协议", ShadowToast.getTextOfLatestToast());
        idle();
        submit(a, "", "", "", false);
        assertEquals("请填写数量", ShadowToast.getTextOfLatestToast());
        idle();
        assertFalse(a.isFinishing());
        assertEquals(0, server.waybills.size());
    }

    @Test
    public void refusalsShowTheirMsgAndAGoneSourceClosesTheScreen() throws Exception {
        login();
        // Five waybills by D0002 use up M0002's five trucks, so the accept is refused and sure
        // stays clickable.
        for (int i = 0; i < 5; i++) { // another driver took every truck
            Waybill w = new Waybill();
            w.mainOrderCode = "M0002";
            w.partyCode = "D0002";
            server.waybills.put(w.code = "X" + i, w);
        }
        HuoYuanDetailActivity a = open("M0002");
        submit(a, "", "", "", false);
        waitForToast("该货源已接完");
        assertTrue(a.sure.isClickable());
        idle();
        // With the order removed, a tap shows 货源不存在 while the open screen stays. Opening it again
        // finishes at once.
        server.orders.remove("M0002");
        a.sure.performClick();
        waitForToast("货源不存在");
        assertFalse(a.isFinishing());
        assertTrue(open("M0002").isFinishing());
    }

    /** Server rules: trucks and weight left, bids, paging of the goods-source list. */
    @Test
    public void acceptsAndBidsKeepWithinWhatIsLeft() throws Exception {
        login();
        // M0002 has five trucks: 3 are taken, a second request for 3 is refused with 2 left, 2 are
        // taken, then 1 is refused. On M0001, 2×400 leaves 200, so 300 is refused. That makes
        // 3+2+2=7 waybills.
        assertEquals("批量接单成功，共3单", post("/api/order/batch-accept", "mainOrderCode=M0002&coalNumber=3"));
        assertEquals("剩余车数不足，仅剩2车", post("/api/order/batch-accept", "mainOrderCode=M0002&coalNumber=3"));
        post("/api/order/batch-accept", "mainOrderCode=M0002&coalNumber=2");
        assertEquals("该货源已接完", post("/api/order/batch-accept", "mainOrderCode=M0002&coalNumber=1"));
        post("/api/order/batch-accept", "mainOrderCode=M0001&coalNumber=2&perWeight=400");
        assertEquals("剩余数量不足，仅剩200吨", post("/api/order/batch-accept", "mainOrderCode=M0001&coalNumber=1&perWeight=300"));
        assertEquals(7, server.waybills.size());
        // M0004 has three trucks left, so a batch quote for 4 is refused.
        assertEquals("剩余车数不足，仅剩3车", post("/api/order/batch-quote",
                "mainOrderCode=M0004&bidCount=4&bidPrice=140&arrivalTime=t"));
        post("/api/order/quote", "mainOrderCode=M0003&bidWeight=20&bidPrice=50&arrivalTime=t");
        // A second quote on the same order replaces the first, leaving one bid priced 48.
        post("/api/order/quote", "mainOrderCode=M0003&bidWeight=20&bidPrice=48&arrivalTime=t");
        assertEquals(1, server.bids.size());
        assertEquals("48", bid("M0003").get("bidPrice"));

        JSONObject page = new JSONObject(call("GET", "/api/main-order/list?pageNum=2&pageSize=2", null,
                MyPreferenceManager.getString("token", ""))).getJSONObject("data");
        // Four sources exist, but the total is 3 once M0002 is fully taken. Page 2 of size 2
        // therefore starts with the third listed source, M0004.
        assertEquals(3, page.getInt("total"));
        assertEquals("M0004", page.getJSONArray("records").getJSONObject(0).getString("code"));
    }
}
