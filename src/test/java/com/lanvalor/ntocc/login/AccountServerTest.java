/*
 * Exercises the account endpoints of the server directly, with no screen in between. ask posts a
 * form and parses the JSON reply, and token builds the same hashed login form the app sends. The
 * first test shows that the password hash only matches a registered phone and the time it was
 * built with, and that the returned access token unlocks /api/me. The second walks through the
 * captcha image, the SMS send that needs the captcha, and the register and reset that need the SMS
 * code. It shows how each code is spent.
 */
package com.lanvalor.ntocc.login;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.utils.Md5Utils;

import org.json.JSONObject;
import org.junit.Test;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The server rules under login, SMS code, register and reset: hash, token, captcha and SMS codes. */
public class AccountServerTest extends AppTest {

    static JSONObject ask(String method, String path, String form) throws Exception {
        return new JSONObject(call(method, path, form, null));
    }

    /**
     * Hashes with Md5Utils.getBase64 the password joined to a suffix that holds the fixed stamp
     * 20240101120000, and URL-encodes the result so the hash text survives the form body. The time
     * field must equal that stamp for the server to accept it.
     */
    static JSONObject token(String phone, String password, String time) throws Exception {
        return ask("POST", "/api/oauth/token", "username=" + phone + "&time=" + time + "&password="
                + URLEncoder.encode(Md5Utils.getBase64(password + "_arpa_20240101120000"), "UTF-8"));
    }

    @Test
    public void theLoginHashIsCheckedAgainstTheStoredPasswordAndItsTimeAndGivesAToken() throws Exception {
        // Right phone and password, but the time field is one second after the stamp inside the
        // hash, so the server refuses: the time is part of the check.
        assertEquals("账号或密码错误", token("13800000000", "123456", "20240101120001").getString("msg"));
        // An unregistered phone gets the same message as a bad password.
        assertEquals("账号或密码错误", token("13911111111", "123456", "20240101120000").getString("msg"));
        // An unknown bearer token gives 401 in the body's status field, not only in the HTTP
        // status.
        assertEquals(401, new JSONObject(call("GET", "/api/me", null, "nosuchtoken")).getInt("status"));
        String t = token("13800000000", "123456", "20240101120000").getJSONObject("data").getString("access_token");
        assertEquals("张三", new JSONObject(call("GET", "/api/me", null, t)).getJSONObject("data").getString("name"));
    }

    @Test
    public void captchaAndSmsCodesAreCheckedAndUsedOnce() throws Exception {
        String phone = "13900000002", sms = "partyGroupCode=B0001&phone=" + phone + "&imageCode=";
        // The reply body is the image itself; startsWith at offset 1 skips the signature's first
        // byte and matches the letters PNG.
        assertTrue(call("GET", "/api/captcha/image?phone=" + phone, null, null).startsWith("PNG", 1));
        String captcha = server.captchaCode(phone);
        // A wrong answer spends the captcha: the right code is refused just after, and only the
        // freshly drawn image two lines below lets the SMS through.
        assertEquals("图形验证码错误", ask("POST", "/api/sms/mobile-reset", sms + "x").getString("msg"));
        assertEquals("图形验证码错误", ask("POST", "/api/sms/mobile-reset", sms + captcha).getString("msg"));
        call("GET", "/api/captcha/image?phone=" + phone, null, null);
        assertEquals(200, ask("POST", "/api/sms/mobile-reset", sms + server.captchaCode(phone)).getInt("status"));

        String form = "phone=" + phone + "&password=p1&name=x&driverType=0&verifyCode=", code = server.smsCode(phone);
        // Prefixing a 0 gives a wrong code, and this failure does not spend the real code, which
        // registers on the next line.
        assertEquals("验证码错误", ask("POST", "/api/party/register", form + "0" + code).getString("msg"));
        assertEquals(200, ask("POST", "/api/party/register", form + code).getInt("status"));
        // The identical form is refused again because the phone is now registered.
        assertEquals("该手机号已注册", ask("POST", "/api/party/register", form + code).getString("msg"));
        // The code was spent by the registration, so a reset with it is refused.
        assertEquals("验证码错误", ask("POST", "/api/party/reset-password", "phone=" + phone + "&password=p2&verifyCode=" + code).getString("msg"));
    }
}
