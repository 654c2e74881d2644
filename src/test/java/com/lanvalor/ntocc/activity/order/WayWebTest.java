/*
 * Checks that the agreement link on the login screen opens WayWebActivity. That screen loads the
 * URL from the "tupian" extra and is titled "协议", and the test server must serve that page and the
 * other agreement pages the app links to. The test then builds a route-view intent from the same
 * URL and checks that the title comes from the "title" extra.
 */
package com.lanvalor.ntocc.activity.order;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WayWebTest extends AppTest {

    @Test
    public void thePrivacyLinkShowsTheServedPageAndEveryPageTheAppOpensIsServed() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.xieyi).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        WayWebActivity a = Robolectric.buildActivity(WayWebActivity.class, intent).setup().get();
        String url = intent.getStringExtra("tupian");
        assertEquals(url, shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("协议", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // The page is requested by path only: substring from "/agreement/" drops the scheme and
        // host, so call reaches the test server.
        assertTrue(call("GET", url.substring(url.indexOf("/agreement/")), null, null).contains("<title>隐私政策</title>"));
        for (String page : new String[]{"driverAccountCancellationAgreement.html", "driverOrderReceivingAgreement.html"}) {
            assertTrue(page, call("GET", "/agreement/" + page, null, null).startsWith("<!DOCTYPE html>"));
        }

        // replaceAll keeps everything before "/agreement/", so ".../agreement/x.html" becomes
        // ".../admin/#/enclosure?orderCode=M0001". Flag 5 is the value the goods-source detail
        // screen's route intent carries.
        intent = new Intent().putExtra("tupian", url.replaceAll("/agreement/.*", "/admin/#/enclosure?orderCode=M0001"))
                .putExtra("title", "查看路线").putExtra("flag", 5);
        a = Robolectric.buildActivity(WayWebActivity.class, intent).setup().get();
        assertEquals("查看路线", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(call("GET", "/admin/", null, null).startsWith("<!DOCTYPE html>"));
    }
}
