/*
 * Drives ZhuangHuoActivity, the loading and unloading form, against the test server. Tests reach
 * it either from the home screen's waybill list or from a scanned goods-source code. They fill
 * quantities, feed a location fix, attach photos and submit, then read the result back from
 * server.waybills and the location log. layout must run before any recyclerView cell is clicked.
 * submit confirms an AlertDialog only when one is the latest dialog, so other dialogs stay open
 * for the test. The last test calls the order-detail endpoints directly to check the order of
 * status changes "0", "1", "2".
 */
package com.lanvalor.ntocc.activity.order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.ImgDetailActivity;
import com.lanvalor.ntocc.activity.SweepQrcodeAddCarActivity;
import com.lanvalor.ntocc.view.ShouQuanDialog;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZhuangHuoActivityTest extends AppTest {

    /** Opens the newest waybill from the home screen's list. */
    private static ZhuangHuoActivity fromHome(String label) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup list = main.findViewById(R.id.ll_yundan);
        // The first row is checked by how its text ends, so the wait lasts until the list has been
        // filled from the server and the newest waybill shows the expected label.
        waitFor(() -> list.getChildCount() > 0 && ((TextView) list.getChildAt(0)).getText().toString().endsWith(label));
        list.getChildAt(0).performClick();
        // Under Robolectric a click only records the start intent, so the form is built from that
        // intent and sees the same extras.
        return Robolectric.buildActivity(ZhuangHuoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Scans a goods source's loading or unloading code. */
    private static ZhuangHuoActivity fromScan(String type) throws Exception {
        SweepQrcodeAddCarActivity scan = Robolectric.buildActivity(SweepQrcodeAddCarActivity.class).setup().get();
        // The payload is JSON with a type and the goods-source code M0002. "loadingQrCode" or
        // "unloadingQrCode" decides which form opens, as the tv_num label checks show.
        scan.onScanQRCodeSuccess("{\"type\":\"" + type + "\",\"code\":\"M0002\"}");
        // The scan screen finishes after handling the code, so the next started intent is read
        // only once it is finishing.
        waitFor(scan::isFinishing);
        return Robolectric.buildActivity(ZhuangHuoActivity.class, shadowOf(scan).getNextStartedActivity()).setup().get();
    }

    /**
     * Writes a small 40×30 solid-colour JPEG so the album and camera flows get a real decodable
     * file. mkdirs covers a Pictures or camera output folder that does not exist yet.
     */
    private static void photo(File f) throws Exception {
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.RGB_565);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void layout(ZhuangHuoActivity zh) {
        // Posted work, such as adapter updates after a pick, runs first. A fixed 900×900 layout
        // then gives the RecyclerView real children; without it getChildAt returns null.
        ShadowLooper.idleMainLooper();
        zh.recyclerView.measure(0, 0);
        zh.recyclerView.layout(0, 0, 900, 900);
    }

    /** Taps a photo cell, picks 相册 and the album's image. */
    private static void pickFromAlbum(ZhuangHuoActivity zh, int cell) {
        layout(zh);
        zh.recyclerView.getChildAt(cell).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_select)).performItemClick(null, 1, 1);
        Intent pick = shadowOf(zh).getNextStartedActivityForResult().intent;
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // The grid's views are reached by position: the content's first child, then that child's
        // second child as the photo list, whose first row is the image written by photo. The
        // parent's first child is the top bar, and its last child is tapped to confirm.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ViewGroup bar = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // Results between separately built activities are handed back by hand. layout runs again
        // so the new thumbnail is drawn.
        shadowOf(zh).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        layout(zh);
    }

    /** Taps the submit button and confirms the loading reminder. */
    private static void submit(ZhuangHuoActivity zh) {
        zh.tv_nick.performClick();
        // The loading reminder may not appear, so the positive button is pressed only when the
        // latest dialog is an AlertDialog.
        if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    @Test
    public void loadFromWaybillListWithPhotosStartsReporting() throws Exception {
        String token = login().getString("access_token");
        // isReport "yes" makes the load report to the provincial platform, which is read back at
        // the end through server.locationLogs.
        server.branches.get("B0001").sdk.put("isReport", "yes");
        call("POST", "/api/order/accept", "mainOrderCode=M0001&perWeight=30", token);
        photo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.jpg"));
        ZhuangHuoActivity zh = fromHome("点击装货");
        // Without a fix, submit only shows 定位中...，请稍后 (see
        // missingFieldsTonnageAndNoFixStopTheLoad), so fixes are fed until zh.address is set.
        feedLocationUntil(48.85, 2.35, () -> zh.address != null);
        pickFromAlbum(zh, 0);
        pickFromAlbum(zh, 2);
        // After the second pick through cell 2, tapping that cell opens the viewer at currentPos
        // 1, so the cell holds the second photo.
        zh.recyclerView.getChildAt(2).performClick();
        Intent view = shadowOf(zh).getNextStartedActivity();
        assertEquals(ImgDetailActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(1, view.getIntExtra("currentPos", -1));
        // Deleting the second photo leaves one, so imgUrl holds a single "f<n>.jpg," entry with
        // its trailing comma.
        zh.recyclerView.getChildAt(2).findViewById(R.id.iv_img_delete).performClick();
        zh.et_dun.setText("30.5");
        submit(zh);
        waitForToast("装货成功");
        BackendServer.Waybill w = server.waybills.get("W0001");
        assertEquals("1", w.status);
        assertEquals("30.5", w.load.get("weight"));
        assertEquals("48.85", w.load.get("latitude"));
        assertTrue(((String) w.load.get("imgUrl")).matches("http.*/files/f\\d+\\.jpg,"));
        // the provincial platform started the note (stage 1, status 0)
        Map<?, ?> r = (Map<?, ?>) server.locationLogs().get(0).get("record");
        // stage and status print as "1.0" and "0.0". Joining the three values checks them in one
        // assertion that shows all of them on failure.
        assertEquals(w.shippingNoteNumber + " 1.0 0.0", r.get("shippingNoteNumber") + " " + r.get("stage") + " " + r.get("status"));
    }

    @Test
    public void scanLoadWaitsForTheAuthorizationAndThenGoesThrough() throws Exception {
        login();
        // needMerch makes the first submit end in ShouQuanDialog, and no waybill is created.
        server.branches.get("B0001").needMerch = true;
        server.branches.get("B0001").sdk.put("isReport", "yes");
        ZhuangHuoActivity zh = fromScan("loadingQrCode");
        assertEquals("装车数量(袋)", zh.tv_num.getText().toString());
        feedLocationUntil(48.85, 2.35, () -> zh.address != null);
        zh.et_num.setText("50");
        zh.et_dun.setText("20");
        submit(zh);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShouQuanDialog);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        assertEquals("请先完成免验授权", msg.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> shadowOf(zh).peekNextStartedActivity() != null);
        // Confirming the dialog starts a page whose "tupian" URL holds a /merch path on the test
        // server.
        String page = shadowOf(zh).getNextStartedActivity().getStringExtra("tupian");
        // the driver signs on the page
        call("GET", page.substring(page.indexOf("/merch")) + "&agree=1", null, null);
        assertTrue(server.waybills.isEmpty());
        submit(zh);
        waitForToast("装货成功");
        assertEquals("50", server.waybills.get("W0001").load.get("quantity"));
        // the provincial platform holds the trip from the shipper's region to the consignee's
        String note = zh.getSharedPreferences("hdgq_location", 0).getString("note:" + server.waybills.get("W0001").shippingNoteNumber, "");
        // The note is stored as JSON text, so the region codes are matched as quoted pairs, and
        // the whole note is the failure message.
        assertTrue(note, note.contains("\"startCountrySubdivisionCode\":\"140214\"") && note.contains("\"endCountrySubdivisionCode\":\"130102\""));
    }

    @Test
    public void scanUnload() throws Exception {
        String token = login().getString("access_token");
        // The load is done through the API first, so the unloading scan finds W0001 loaded. Status
        // "2" afterwards is the unloaded state.
        call("PUT", "/api/order/take-and-load", "mainOrderCode=M0002&weight=30&quantity=50", token);
        ZhuangHuoActivity zh = fromScan("unloadingQrCode");
        assertEquals("卸货数量(袋)", zh.tv_num.getText().toString());
        zh.et_num.setText("49");
        zh.et_dun.setText("29.5");
        feedLocationUntil(48.86, 2.36, () -> zh.address != null);
        submit(zh);
        waitForToast("卸货成功");
        BackendServer.Waybill w = server.waybills.get("W0001");
        assertEquals("2", w.status);
        assertEquals("49", w.unload.get("quantity"));
        assertEquals("48.86", w.unload.get("latitude"));
    }

    @Test
    public void missingFieldsTonnageAndNoFixStopTheLoad() throws Exception {
        call("POST", "/api/order/accept", "mainOrderCode=M0002", login().getString("access_token"));
        ZhuangHuoActivity zh = fromHome("点击装货");
        zh.et_dun.setText("30");
        // With only tonnage set the form counts as incomplete.
        submit(zh);
        waitForToast("请填写完整");
        zh.et_num.setText("50");
        // 120 exceeds the limit of 100 named in the toast.
        zh.et_dun.setText("120");
        submit(zh);
        waitForToast("装货数量不能大于100");
        zh.et_dun.setText("30");
        // The fields are now valid but no fix has been fed, so the waybill keeps status "0".
        submit(zh);
        waitForToast("定位中...，请稍后");
        assertEquals("0", server.waybills.get("W0001").status);
    }

    @Test
    public void identitySwitchAsksForLivenessOrAPhoto() throws Exception {
        call("POST", "/api/order/accept", "mainOrderCode=M0001&perWeight=30", login().getString("access_token"));
        // With toVerifyIdentity "1" the app reports that liveness detection is not configured.
        // With "2" it asks for a photo through the image picker's camera.
        server.branches.get("B0001").toVerifyIdentity = "1";
        ZhuangHuoActivity first = fromHome("点击装货");
        first.et_dun.setText("30");
        feedLocationUntil(48.85, 2.35, () -> first.address != null);
        submit(first);
        waitForToast("未配置活体检测,请联系管理员关闭核验或开启活体检测功能！");
        // the branch switches to a photo; the driver opens the waybill again
        server.branches.get("B0001").toVerifyIdentity = "2";
        ZhuangHuoActivity zh = fromHome("点击装货");
        zh.et_dun.setText("30");
        feedLocationUntil(48.85, 2.35, () -> zh.address != null);
        submit(zh);
        waitForToast("请先进行身份验证");
        // The picker starts the camera for a result. The test writes a JPEG to the camera's
        // EXTRA_OUTPUT path and feeds both results back, innermost first, after which the load
        // goes through without another tap.
        Intent take = shadowOf(zh).getNextStartedActivityForResult().intent;
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, take).setup().get();
        Intent camera = shadowOf(grid).getNextStartedActivityForResult().intent;
        photo(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(grid).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(zh).receiveResult(take, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        waitForToast("装货成功");
        // identityVerifyTime on party D0001 shows the server recorded the verification.
        assertTrue(server.parties.get("D0001").info.containsKey("identityVerifyTime"));
    }

    @Test
    public void waybillMovesAcceptedLoadedUnloadedOnlyInOrder() throws Exception {
        String token = login().getString("access_token");
        call("POST", "/api/order/accept", "mainOrderCode=M0001&perWeight=30", token);
        // Each step pairs an endpoint with the msg the server must answer, so unloading first, a
        // second load and a second unload are refused in that order.
        String[][] steps = {{"unload", "运单未装货，不能卸货"}, {"load", "装货成功"}, {"load", "运单运输中，不能装货"},
                {"unload", "卸货成功"}, {"unload", "运单已卸货"}};
        for (String[] s : steps) {
            String body = call("PUT", "/api/order-detail/" + s[0], "code=W0001&weight=30&latitude=48.85&longitude=2.35", token);
            assertEquals(s[1], new JSONObject(body).getString("msg"));
            String inTransit = call("GET", "/api/location/has-shipping-order", null, token);
            // has-shipping-order lists W0001 exactly when its status is "1", and this is checked
            // after every step.
            assertEquals("1".equals(server.waybills.get("W0001").status), inTransit.contains("\"code\":\"W0001\""));
        }
    }
}
