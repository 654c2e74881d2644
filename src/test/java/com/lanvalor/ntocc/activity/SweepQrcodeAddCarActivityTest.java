/*
 * Tests the QR scanning screen. The first test encodes a vehicle code as a QR image and saves it
 * as a PNG in the public pictures folder. It then goes through the image picker: gallery button,
 * picker screen built from the captured intent, first image selected, last button of the picker's
 * bar, and the result handed back. The scan screen asks to bind the vehicle, and the binding is
 * checked through /api/me. The second test checks the torch label toggle and how a plain text and
 * a goods-source code without scan loading are handled.
 */
package com.lanvalor.ntocc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.view.MyDialogtwo;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SweepQrcodeAddCarActivityTest extends AppTest {

    @Test
    public void vehicleCodeFromGalleryBindsTheVehicle() throws Exception {
        // The token is kept for the /api/me query at the end.
        String token = login().getString("access_token");
        // the vehicle's QR code saved in the album
        BitMatrix m = new QRCodeWriter().encode("{\"type\":\"vehicleQrCode\",\"code\":\"V0002\"}", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Set bits of the 300×300 matrix become opaque black pixels and clear bits opaque white
        // ones.
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs makes the folder if it does not exist, so the file can be written.
        dir.mkdirs();
        // try-with-resources closes the stream, so the PNG is complete before the picker lists it.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "qr.png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SweepQrcodeAddCarActivity scan = Robolectric.buildActivity(SweepQrcodeAddCarActivity.class).setup().get();
        scan.findViewById(R.id.choose_qrcde_from_gallery).performClick();
        // The for-result intent is kept so the picker's result can be delivered against the same
        // request below.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // Reaches the list by position: the content frame's first child, then its second child; a
        // change to the picker layout's order breaks this line.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ViewGroup bar = (ViewGroup) ((ViewGroup) list.getParent()).getChildAt(0);
        // The bar is the list parent's first child, and its last child is the button that finishes
        // the pick.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // Delivers the picker's result code and intent to the scan screen as the system would.
        shadowOf(scan).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MyDialogtwo);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message);
        // The message names the plate the server holds for V0002, the code inside the QR image.
        assertEquals("确定要绑定晋A67890车辆吗?", msg.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitForToast("绑定成功");
        assertTrue(scan.isFinishing());
        JSONObject me = new JSONObject(call("GET", "/api/me", null, token)).getJSONObject("data");
        // The server's profile for this driver now carries the bound vehicle's plate.
        assertEquals("晋A67890", me.getString("vehicleLicense"));
    }

    @Test
    public void otherCodesAreShownAndTheTorchLabelSwitches() throws Exception {
        login();
        SweepQrcodeAddCarActivity scan = Robolectric.buildActivity(SweepQrcodeAddCarActivity.class).setup().get();
        TextView torch = scan.findViewById(R.id.open_flashlight);
        torch.performClick();
        assertEquals("关闭闪光灯", torch.getText().toString());
        // Runs work the first toggle posted before toggling back.
        ShadowLooper.idleMainLooper();
        torch.performClick();
        assertEquals("打开闪光灯", torch.getText().toString());
        // The scan callback is called directly with a plain string: it is only shown in a toast
        // and the screen stays open.
        scan.onScanQRCodeSuccess("hello");
        assertEquals("扫描结果为：hello", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        // a goods source without scan loading: the server's refusal is shown and the screen closes
        scan.onScanQRCodeSuccess("{\"type\":\"loadingQrCode\",\"code\":\"M0003\"}");
        waitForToast("该货源未开启扫码装货");
        assertTrue(scan.isFinishing());
    }
}
