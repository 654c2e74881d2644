/*
 * Robolectric tests for the vehicle-admin list (BusAdminActivity), the add and edit form
 * (BusAddActivity) and the route request (AddNewVehicleActivity). They also test the fake
 * backend's vehicle endpoints directly. Row helpers use the RecyclerView's laid-out children:
 * confirm taps a row action and its MyDialog, and pick drives a NumberPicker dialog.
 * withTwelveMore posts twelve extra vehicles so the list spans two pages of ten.
 */
package com.lanvalor.ntocc.activity.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.utils.MyPreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** Vehicle admin (list, pages, search, row actions), adding / editing a vehicle, the route / vehicle request. */
public class VehicleTest extends AppTest {

    @Test
    public void rowActionsFreezeUnfreezeEditDeleteAndBindAfterTheirDialogs() throws Exception {
        login();
        // The signed-in driver starts with two vehicles, V0001 in row 0 and V0002 in row 1.
        BusAdminActivity a = (BusAdminActivity) open("车辆管理", BusAdminActivity.class);
        waitFor(() -> a.lRrcyclerView.getChildCount() == 2);
        assertEquals("车辆牌照号：晋A12345", text(a, 0, R.id.nick));
        assertEquals("已绑定司机：张三    手机号：13800000000", text(a, 0, R.id.bindStatus));
        assertEquals("未绑定司机", text(a, 1, R.id.bindStatus));
        // Row 1 is V0002; after freezing, the server flag is 1 and the row offers 解冻.
        confirm(a, 1, R.id.dongjie, "冻结成功");
        waitFor(() -> "解冻".equals(action(a, 1)));
        assertEquals(1, server.vehicles.get("V0002").isFreeze);
        // Binding a frozen vehicle is refused and the screen stays open.
        confirm(a, 1, R.id.ll, "车辆已冻结，不能绑定"); // a frozen vehicle cannot be bound
        assertFalse(a.isFinishing());
        confirm(a, 1, R.id.yidongjie, "解冻成功");
        waitFor(() -> "冻结".equals(action(a, 1)));
        tap(row(a, 0, R.id.bianji));
        assertEquals("V0001", shadowOf(a).getNextStartedActivity().getStringExtra("CODE"));
        // Deleting row 0 removes V0001 on the server, so V0002 moves up to row 0.
        confirm(a, 0, R.id.shanchu, "删除成功");
        waitFor(() -> a.lRrcyclerView.getChildCount() == 1);
        assertNull(server.vehicles.get("V0001"));
        // A successful bind closes the screen and links V0002 to driver D0001.
        confirm(a, 0, R.id.ll, "绑定成功");
        assertTrue(a.isFinishing());
        assertEquals("D0001", server.vehicles.get("V0002").driverCode);
    }

    @Test
    public void listPagesRefreshesAndSearchesByPlate() throws Exception {
        String token = login().getString("access_token");
        BusAdminActivity a = withTwelveMore(token);
        // Scrolling past the end loads page 2 with the remaining 4 of the 14.
        a.lRrcyclerView.scrollBy(0, 10000);
        waitFor(() -> count(a) == 14);
        a.lRrcyclerView.scrollBy(0, 10000); // after a short page no more is loaded
        // The loading dialog is not showing, so no third request was made.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Pulling down reloads from page 1, dropping the second page.
        pullDown(a);
        waitFor(() -> count(a) == 10);
        a.lRrcyclerView.scrollBy(0, 10000);
        waitFor(() -> count(a) == 14);
        a.lRrcyclerView.scrollToPosition(0);
        confirm(a, 0, R.id.dongjie, "冻结成功"); // the list reloads from page 1, with the row's new state
        waitFor(() -> count(a) == 10 && "解冻".equals(action(a, 0)));
        // Only 晋B10010 and 晋B10011 contain B1001, hence two rows.
        a.etSearch.setText("B1001");
        tap(a.findViewById(R.id.img_search));
        waitFor(() -> count(a) == 2);
        // No plate contains 沪, so the list is empty and the empty-state image shows.
        a.etSearch.setText("沪");
        tap(a.findViewById(R.id.img_search));
        waitFor(() -> count(a) == 0 && a.defaultImg.getVisibility() == View.VISIBLE);
    }

    @Test
    public void addChecksRequiredFieldsAndTheNewVehicleShowsInTheList() throws Exception {
        String token = login().getString("access_token");
        // The list is built directly with name and partyCode extras instead of going through the
        // home screen.
        ActivityController<BusAdminActivity> admin = Robolectric.buildActivity(BusAdminActivity.class,
                new Intent().putExtra("name", "张三").putExtra("partyCode", "D0001")).setup();
        waitFor(() -> count(admin.get()) == 2);
        tap(admin.get().findViewById(R.id.tv_apply));
        BusAddActivity a = Robolectric.buildActivity(BusAddActivity.class, shadowOf(admin.get()).getNextStartedActivity()).setup().get();
        waitFor(() -> a.vehicleLicenseColorLogo.getVisibility() == View.VISIBLE); // required by the form config
        tap(a.btnSubmit);
        assertEquals("请填写车牌号", getTextOfLatestToast());
        // The plate is typed in lower case; the list row checked at the end expects 晋C55555.
        a.chepai.setText("晋c55555");
        tap(a.btnSubmit);
        assertEquals("请选择车牌颜色", getTextOfLatestToast());
        // Wheel index 1 is the colour the server later stores as 蓝色.
        pick(a, R.id.ll_chepai_color, 1);
        // The year wheel index is 2030 − 1900 = 130, so the due date saved starts with 2030.
        pick(a, R.id.ll_jiashi, 2030 - 1900);
        // Length, width and height are joined as 12*2.5*3.8 on the server.
        a.txtCarLength.setText("12");
        a.txtCarWidth.setText("2.5");
        a.txtCarHeight.setText("3.8");
        photo(a, R.id.ll_xingshi, a.tvXingshi);
        // Choosing yes is stored on the server as isAffiliated "1".
        tap(a.checkGuakaoYes);
        tap(a.btnSubmit);
        waitForToast("添加成功");
        assertTrue(a.isFinishing());
        // Resuming the list reloads it, and the new vehicle makes 3.
        admin.pause().resume();
        waitFor(() -> count(admin.get()) == 3);
        // Scrolling to position 2 lays out the new row, so it is the last child.
        admin.get().lRrcyclerView.scrollToPosition(2);
        waitFor(() -> "车辆牌照号：晋C55555".equals(text(admin.get(), admin.get().lRrcyclerView.getChildCount() - 1, R.id.nick)));
        // The new vehicle gets code V0003, after the two seeded ones.
        JSONObject v = new JSONObject(call("GET", "/api/vehicle/V0003", null, token)).getJSONObject("data");
        assertEquals("蓝色", v.getString("vehicleLicenseColor"));
        assertEquals("12*2.5*3.8", v.getString("lengthWidthHeight"));
        assertTrue(v.getString("vehicleLicenseDueDate").matches("2030-\\d{2}-\\d{2}"));
        assertEquals("1", v.getString("isAffiliated"));
        // The host is stripped from the image URL, so call() fetches the path from the test
        // server.
        assertTrue(call("GET", v.getString("vehicleLicenseImg").replaceAll("^http://[^/]+", ""), null, null).length() > 0);
    }

    @Test
    public void editLoadsTheVehicleAndSavesTheChanges() throws Exception {
        String token = login().getString("access_token");
        // A CODE extra opens the form in edit mode for V0001.
        BusAddActivity a = Robolectric.buildActivity(BusAddActivity.class, new Intent().putExtra("CODE", "V0001")).setup().get();
        waitFor(() -> "晋A12345".equals(a.chepai.getText().toString()));
        assertEquals("黄色", a.tvChepaiColor.getText().toString());
        assertEquals("49000", a.tvAllZhong.getText().toString());
        // Another vehicle's plate is refused by the server, and the form stays open.
        a.chepai.setText("晋A67890");
        tap(a.btnSubmit);
        waitForToast("该车牌号已存在");
        a.chepai.setText("晋A11111");
        // Energy wheel index 2 is saved as 电.
        pick(a, R.id.ll_energy_ype, 2);
        tap(a.btnSubmit);
        waitForToast("修改成功");
        assertTrue(a.isFinishing());
        JSONObject v = new JSONObject(call("GET", "/api/vehicle/V0001", null, token)).getJSONObject("data");
        assertEquals("晋A11111", v.getString("licenseNumber"));
        assertEquals("电", v.getString("vehicleEnergyType"));
        // Fields not touched on the form, weight and binding, survive the save.
        assertEquals("49000", v.getString("totalWeight"));
        assertEquals("已绑定司机", v.getString("bindStatusName"));
    }

    @Test
    public void routeRequestChecksTheCountAndTheServerKeepsIt() throws Exception {
        login();
        AddNewVehicleActivity a = (AddNewVehicleActivity) open("用车申请", AddNewVehicleActivity.class);
        // Departure, destination and waypoint picks come back on the server as 山西省, 天津市 and 河北省.
        pick(a, R.id.ll_chufa, 3);
        tap(a.tvApply);
        assertEquals("请选择目的地", getTextOfLatestToast());
        pick(a, R.id.ll_mudi, 1);
        pick(a, R.id.ll_tujing, 2);
        // A count of 0 is refused before any request.
        a.edtCount.setText("0");
        tap(a.tvApply);
        assertEquals("请填写正确的车辆数", getTextOfLatestToast());
        a.edtCount.setText("3");
        tap(a.tvApply);
        waitForToast("申请已提交");
        assertTrue(a.isFinishing());
        Map<String, Object> r = server.routeRequests.get(0);
        assertEquals("[山西省, 天津市, 河北省, 3]", Arrays.asList(r.get("departure"), r.get("destination"), r.get("waypoint"), r.get("count")).toString());
        // A second request screen closes through its back button without submitting.
        AddNewVehicleActivity b = (AddNewVehicleActivity) open("用车申请", AddNewVehicleActivity.class);
        tap(b.back);
        assertTrue(b.isFinishing());
    }

    @Test
    public void serverKeepsFreezeStateBindingOwnershipPagesAndSearch() throws Exception {
        String me = login().getString("access_token");
        // The first freeze succeeds; freezing again is refused with 车辆已冻结.
        call("POST", "/api/vehicle/freeze", "code=V0002", me);
        assertEquals("车辆已冻结", msg(call("POST", "/api/vehicle/freeze", "code=V0002", me)));
        assertEquals("车辆已冻结，不能绑定", msg(call("POST", "/api/vehicle/bind", "partyCode=D0001&vehicleCode=V0002", me)));
        call("POST", "/api/vehicle/unfreeze", "code=V0002", me);
        assertEquals("车辆未冻结", msg(call("POST", "/api/vehicle/unfreeze", "code=V0002", me)));
        assertEquals("绑定成功", msg(call("POST", "/api/vehicle/bind", "partyCode=D0001&vehicleCode=V0002", me)));
        // Binding V0002 releases V0001 from D0001 and moves the driver's vehicleCode.
        assertNull(server.vehicles.get("V0001").driverCode); // the driver's previous vehicle is let go
        assertEquals("V0002", server.parties.get("D0001").vehicleCode);
        // The search "a6" matches one plate despite the case, so total is 1. Page 2 with a page
        // size of 1 is then empty.
        JSONObject page = new JSONObject(call("GET", "/api/vehicle/mine?pageNum=2&pageSize=1&licenseNumber=a6", null, me)).getJSONObject("data");
        assertEquals(1, page.getInt("total")); // search ignores case
        assertEquals(0, page.getJSONArray("records").length());
        // With an empty search, page 2 of size 1 is the second vehicle, V0002.
        page = new JSONObject(call("GET", "/api/vehicle/mine?pageNum=2&pageSize=1&licenseNumber=", null, me)).getJSONObject("data");
        assertEquals("V0002", page.getJSONArray("records").getJSONObject(0).getString("code"));
        // A second account does not own V0002, so it may not touch or bind it and sees no
        // vehicles.
        String other = register("13900000009", "1");
        assertEquals("车辆不存在", msg(call("POST", "/api/vehicle/freeze", "code=V0002", other)));
        assertEquals("无权操作该司机", msg(call("POST", "/api/vehicle/bind", "partyCode=D0001&vehicleCode=V0002", other)));
        assertEquals(0, new JSONObject(call("GET", "/api/vehicle/mine?pageNum=1&pageSize=10&licenseNumber=", null, other))
                .getJSONObject("data").getInt("total"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        String token = login().getString("access_token");
        BusAdminActivity a = withTwelveMore(token);
        // the session has expired when the driver scrolls to the end: the page is refused
        MyPreferenceManager.commitString("token", "expired");
        // With the expired token the page-2 request is refused and a login toast is shown.
        a.lRrcyclerView.scrollBy(0, 10000);
        waitForToast("请先登录");
        MyPreferenceManager.commitString("token", token);
        // Scrolling up a little and back down asks for page 2 again; the test needs the earlier
        // failure not to block this retry.
        a.lRrcyclerView.scrollBy(0, -100);
        a.lRrcyclerView.scrollBy(0, 10000);
        waitFor(() -> count(a) == 14);
    }

    /** Adds 12 vehicles to the driver's 2 and opens the list at its first page of 10. */
    private static BusAdminActivity withTwelveMore(String token) throws Exception {
        // Plates 晋B10000 to 晋B10011 are URL-encoded because they contain non-ASCII text.
        for (int i = 0; i < 12; i++) {
            call("POST", "/api/vehicle", "vehicleLicenseColor=x&licenseNumber=" + URLEncoder.encode("晋B" + (10000 + i), "UTF-8"), token);
        }
        BusAdminActivity a = (BusAdminActivity) open("车辆管理", BusAdminActivity.class);
        // 2 seeded + 12 = 14 vehicles, so the first page shows 10.
        waitFor(() -> count(a) == 10);
        return a;
    }

    private static int count(BusAdminActivity a) {
        // The adapter count includes rows that are not laid out, unlike getChildCount.
        return a.lrecyclerViewAdapter.getItemCount();
    }

    private static View row(BusAdminActivity a, int i, int id) {
        // i indexes laid-out children, not adapter positions, so the row must be on screen.
        return a.lRrcyclerView.getChildAt(i).findViewById(id);
    }

    private static String text(BusAdminActivity a, int i, int id) {
        return ((TextView) row(a, i, id)).getText().toString();
    }

    /** The freeze action the row shows (冻结 / 解冻), null while the row is not laid out. */
    private static String action(BusAdminActivity a, int i) {
        View c = a.lRrcyclerView.getChildAt(i);
        // The freeze button showing means the vehicle is not frozen; otherwise the row offers 解冻.
        return c == null ? null : c.findViewById(R.id.dongjie).getVisibility() == View.VISIBLE ? "冻结" : "解冻";
    }

    /** Taps a row's action and confirms its MyDialog. */
    private static void confirm(BusAdminActivity a, int i, int id, String toast) throws Exception {
        // Idling the main looper first lets pending layout finish, so getChildAt finds the current
        // row.
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(a, i, id));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        waitForToast(toast);
    }

    /** Drags the list down from its first row. */
    private static void pullDown(BusAdminActivity a) {
        a.lRrcyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Down, move and up at x = 50 drag from y = 10 to y = 600, with event times t+1, t+30 and
        // t+60 ms.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 600}}) {
            a.lRrcyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1] / 10, e[0], 50, e[1], 0));
        }
    }

    /** Taps an option or date row, turns the first wheel to index and confirms. */
    private static void pick(Activity a, int row, int index) {
        tap(a.findViewById(row));
        // The wheel is the first child of the dialog's custom view; setting it and pressing the
        // positive button commits that choice.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(d).getView()).getChildAt(0)).setValue(index);
        tap(d.getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
