/*
 * Registers a new account through the register screen reached from the login screen, using
 * captcha, SMS code, matching passwords, a name and the rb_2 driver type. Along the way it checks
 * the password-reveal toggle and the privacy agreement link. Submitting is refused until the
 * agreement box is ticked, and afterwards the account logs in with driverType 1.
 */
package com.lanvalor.ntocc.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.lanvalor.ntocc.login.LoginTest.solveCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTest {

    @Test
    public void aFleetAccountRegistersOnceTheAgreementIsTickedAndThenLogsIn() throws Exception {
        LoginActivity login = LoginTest.open(null);
        tap(login.findViewById(R.id.tv_register));
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        a.old_tel.setText("13900000001");
        tap(a.old_yanzheng);
        solveCaptcha("13900000001");
        a.et_yanzheng.setText(server.smsCode("13900000001"));
        a.new_password.setText("abc123");
        a.sure_password.setText("abc123");
        a.nick.setText("李四");
        // rb_2 is the choice that login later reports as driverType "1".
        a.rb_2.setChecked(true);
        tap(a.imgPassword);
        // After the eye icon is tapped, the confirm field shows plain text:
        // HideReturnsTransformationMethod does not mask characters.
        assertTrue(a.sure_password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        tap(a.findViewById(R.id.xieyi));
        Intent web = shadowOf(a).getNextStartedActivity();
        // The agreement opens a web screen, and its tupian extra carries the page URL.
        assertTrue(web.getStringExtra("tupian").endsWith("/agreement/privacyAgreement.html"));

        tap(a.findViewById(R.id.btn_regi));
        waitForToast("请阅读并同意隐私协议");
        assertFalse(a.isFinishing());
        a.checkXieyi.setChecked(true);
        tap(a.findViewById(R.id.btn_regi));
        waitForToast("注册成功");
        assertTrue(a.isFinishing());
        assertEquals("1", login("13900000001", "abc123").getString("driverType"));
    }
}
