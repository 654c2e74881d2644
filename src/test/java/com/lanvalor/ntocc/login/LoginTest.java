/*
 * Tests the login screen against the server and provides two helpers that the other login tests
 * reuse. open builds the screen and waits until the branch's SMS-login setting has reached
 * Constant. solveCaptcha answers the captcha dialog with the code the server drew. The tests cover
 * a refused password, a branch that needs an SMS code with its captcha and 60-second countdown,
 * and OkGo staying silent for requests in this build.
 */
package com.lanvalor.ntocc.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.utils.Constant;
import com.lanvalor.ntocc.utils.MyPreferenceManager;
import com.lanvalor.ntocc.view.GetVerificationCodeImageDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    /** The login screen once the branch defaults have come (Constant is static and outlives a test). */
    static LoginActivity open(Intent intent) throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // The branch defaults arrive asynchronously. Waiting until Constant matches the server's
        // value for B0001 makes later steps see the right SMS-login mode.
        waitFor(() -> server.branches.get("B0001").isLoginNeedSMS.equals(Constant.getIsLoginNeedSMS()));
        return a;
    }

    /** Types the digits of the captcha the server drew for the phone into the open dialog and confirms. */
    static void solveCaptcha(String phone) throws Exception {
        // Waits for the dialog and also for a drawn code, because the image request is
        // asynchronous and captchaCode stays null until it is served.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GetVerificationCodeImageDialog && server.captchaCode(phone) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_image_code)).setText(server.captchaCode(phone));
        tap(d.findViewById(R.id.dialog_confirm));
        // The toast marks a successful SMS request, so callers can read smsCode once this returns.
        waitForToast("验证码已发送");
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheScreenStays() throws Exception {
        LoginActivity a = open(null);
        a.etUsername.setText("13800000000");
        tap(a.btnLogin);
        // With the password empty, the screen refuses using the login_check_pass string before
        // sending anything.
        waitForToast(a.getString(R.string.login_check_pass));
        a.etPassword.setText("654321");
        tap(a.btnLogin);
        waitForToast("账号或密码错误");
        assertFalse(a.isFinishing());
        // After a refusal the button is clickable again and no token has been stored.
        assertTrue(a.btnLogin.isClickable());
        assertEquals("", MyPreferenceManager.getString("token", ""));
    }

    @Test
    public void aBranchWithSmsLoginNeedsTheCodeSentAfterTheCaptchaWithA60sCountdown() throws Exception {
        // Set before open, so that the fetched defaults show the code field.
        server.branches.get("B0001").isLoginNeedSMS = "yes";
        LoginActivity a = open(null);
        assertEquals(View.VISIBLE, a.layVerificationCode.getVisibility());
        a.etUsername.setText("13800000000");
        a.etPassword.setText("123456");
        tap(a.btnLogin);
        // With SMS login on, an empty code is refused on the screen.
        waitForToast("请输入验证码");
        a.etVerificationCode.setText("000000");
        tap(a.btnLogin);
        waitForToast("验证码错误");

        a.etUsername.setText("13900000000");
        tap(a.txtVerificationCode);
        // Asking for a code for an unregistered phone is refused.
        waitForToast("手机号未注册");
        a.etUsername.setText("13800000000");
        tap(a.txtVerificationCode);
        solveCaptcha("13800000000");
        // Right after the send, the label reads 60 or 59, depending on whether a tick has already
        // run.
        assertTrue(a.txtVerificationCode.getText().toString().matches("(60|59)S"));
        ShadowLooper.idleMainLooper(58, TimeUnit.SECONDS);
        // 58 more seconds of main-looper time leave between 0 and 2, which allows for the tick
        // that may have run before.
        assertTrue(a.txtVerificationCode.getText().toString().matches("[0-2]S"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two more seconds end the countdown and give the button back its get-code text.
        assertEquals("获取验证码", a.txtVerificationCode.getText().toString());

        a.etVerificationCode.setText(server.smsCode("13800000000"));
        tap(a.btnLogin);
        waitFor(a::isFinishing);
    }

    @Test
    public void theRequestsOfTheReleaseBuildAreNotLogged() throws Exception {
        // Collects every message that the java.util.logging logger named OkGo receives during one
        // failed login.
        final List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        Logger.getLogger("OkGo").addHandler(handler);
        try {
            LoginActivity a = open(null);
            a.etUsername.setText("13800000000");
            a.etPassword.setText("654321");
            tap(a.btnLogin);
            waitForToast("账号或密码错误");
        } finally {
            // Removed in finally because loggers are global, and the handler would otherwise keep
            // collecting in later tests.
            Logger.getLogger("OkGo").removeHandler(handler);
        }
        // Comparing against an empty list prints any logged lines in the failure message.
        assertEquals(new ArrayList<String>(), logged);
    }
}
