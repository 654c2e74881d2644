/*
 * Each UI test registers a fresh account: driver tests pass "0", fleet tests pass "1". It opens
 * the screen through open by its entry label, fills the form and taps submit. Each client-side
 * check's toast is asserted in turn until the server accepts. Results are read back through
 * /api/me, server.parties, or by logging in as the new driver. The last test posts straight to the
 * certify and add endpoints to check the server's own refusals.
 */
package com.lanvalor.ntocc.activity.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.activity.order.WayWebActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Driver certification, a fleet adding a driver, fleet certification: the forms and the server's checks. */
public class CertifyTest extends AppTest {
    /**
     * Date pickers open on today's date, so confirming the first shown value yields this string,
     * formatted in the default time zone.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Test
    public void driverCertifiesAndMeCenterShowsItsStatusAndVehicle() throws Exception {
        String token = register("13900000001", "0");
        DriverActivity a = (DriverActivity) open("司机认证", DriverActivity.class);
        // The logos are set after the screen loads, so visibility is checked only once nameLogo is
        // shown.
        waitFor(() -> a.nameLogo.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.workLicenseLogo.getVisibility());
        a.nick.setText("李四");
        a.idcardNum.setText("140101199001011234");
        a.jiashi.setText("140101199001011234");
        a.chepaiNum.setText("晋B11111");
        pick(a.llChepaiColor);
        // The colour picker's first shown value is 黄色.
        assertEquals("黄色", a.tvChepaiColor.getText().toString());
        pick(a.txtIdCardDueDate);
        assertEquals(TODAY, a.txtIdCardDueDate.getText().toString());
        photo(a, R.id.ll_zheng, a.tvZheng);
        tap(a.but);
        // The checks run in order: the back photo is asked for first, then the agreement tick.
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
        photo(a, R.id.ll_fan, a.tvFan);
        tap(a.but);
        assertEquals("请阅读并同意代收协议", ShadowToast.getTextOfLatestToast());
        tap(a.xieyi);
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WayWebActivity.class.getName(), web.getComponent().getClassName());
        // The scheme and host are stripped so call requests the path from the test server. The
        // page must mention 代收.
        assertTrue(call("GET", web.getStringExtra("tupian").replaceAll("^http://[^/]+", ""), null, null).contains("代收"));
        a.checkXieyi.setChecked(true);
        tap(a.but);
        waitForToast("认证信息已提交");
        assertTrue(a.isFinishing());
        JSONObject me = new JSONObject(call("GET", "/api/me", null, token)).getJSONObject("data");
        // authStatus 1 after submitting marks the certification as submitted, and the plate is
        // stored as vehicleLicense.
        assertEquals(1, me.getInt("authStatus"));
        assertEquals("晋B11111", me.getString("vehicleLicense"));
    }

    @Test
    public void fleetAddsADriverWhoCanThenLogIn() throws Exception {
        register("13900000002", "1");
        DriverAddActivity a = (DriverAddActivity) open("添加司机", DriverAddActivity.class);
        a.sijiName.setText("王五");
        a.sijiIdcard.setText("140101199202021234");
        a.etPwd.setText("abc123");
        a.surePwd.setText("abc124");
        tap(a.btnSubmit);
        // The phone is checked before the password pair, so with both wrong only the phone toast
        // shows.
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        a.sijiTel.setText("13900000003");
        tap(a.btnSubmit);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        a.surePwd.setText("abc123");
        // The row around jiashiTime is tapped, not the text view itself.
        pick((View) a.jiashiTime.getParent());
        assertEquals(TODAY, a.jiashiTime.getText().toString());
        tap(a.btnSubmit);
        waitForToast("添加成功");
        assertTrue(a.isFinishing());
        // Logging in with the chosen password proves the account exists. driverType "2" is what
        // the server gives a driver added by a fleet.
        assertEquals("2", login("13900000003", "abc123").getString("driverType"));
    }

    @Test
    public void fleetCertifies() throws Exception {
        String token = register("13900000004", "1");
        TeamAutherActivity a = (TeamAutherActivity) open("车队认证", TeamAutherActivity.class);
        waitFor(() -> a.linkManLogo.getVisibility() == View.VISIBLE);
        a.nick.setText("顺达车队");
        a.et_lianxi.setText("赵六");
        a.tel.setText("13900000004");
        a.idcard_num.setText("140101198803031234");
        photo(a, R.id.ll_yingye, a.tv_ying);
        tap(a.but);
        // With the licence photo set, the missing licence number is the next thing refused.
        assertEquals("请填写营业执照号", ShadowToast.getTextOfLatestToast());
        a.zhizhao.setText("91140100MA0000000X");
        tap(a.but);
        waitForToast("认证信息已提交");
        JSONObject me = new JSONObject(call("GET", "/api/me", null, token)).getJSONObject("data");
        assertEquals(1, me.getInt("authStatus"));
        assertEquals("顺达车队", me.getString("name"));
        // The licence image is stored under a /files/ URL, which shows the upload reached the
        // server.
        assertTrue(server.parties.get(me.getString("code")).info.get("businessLicenseImg").contains("/files/"));
    }

    /** The server names the missing required field, refuses a plate driven by another driver and a taken phone. */
    @Test
    public void serverRefusesIncompleteOrConflictingForms() throws Exception {
        String token = register("13900000005", "0");
        // The form lacks licenseNumber and identificationBackImg, so the server names the first
        // missing field, then the next one once the first is given.
        String driver = "name=Li&identificationNumber=1401&driverLicense=1401&vehicleLicenseColor=黄色&identificationImg=a.png";
        assertEquals("请填写车牌号", msg(call("POST", "/api/driver/certify", driver, token)));
        assertEquals("请填写身份证反面照", msg(call("POST", "/api/driver/certify", driver + "&licenseNumber=晋B1", token)));
        driver += "&identificationBackImg=b.png&licenseNumber=晋a12345";
        // The plate is already held for another driver, so certification is refused and authStatus
        // stays 0.
        assertEquals("该车辆已绑定其他司机", msg(call("POST", "/api/driver/certify", driver, token)));
        assertEquals(0, new JSONObject(call("GET", "/api/me", null, token)).getJSONObject("data").getInt("authStatus"));
        String add = "name=Wang&identificationNumber=1401&phone=13800000000";
        assertEquals("请填写密码", msg(call("POST", "/api/driver/add", add, token)));
        // The phone in add is already registered. A free number is swapped in to reach the
        // password comparison.
        assertEquals("该手机号已注册", msg(call("POST", "/api/driver/add", add + "&password=a1", token)));
        assertEquals("两次输入的密码不一致", msg(call("POST", "/api/driver/add",
                add.replace("13800000000", "13900000006") + "&password=a1&passwordsure=a2", token)));
        // A fleet form without a contact person is refused with 请填写联系人.
        assertEquals("请填写联系人", msg(call("POST", "/api/fleet/certify",
                "name=F&phone=13900000005&identificationNumber=1401&businessLicenseNumber=9114", token)));
    }

    /** Taps a date or option row and confirms the picker's first shown value. */
    private static void pick(View row) {
        tap(row);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }
}
