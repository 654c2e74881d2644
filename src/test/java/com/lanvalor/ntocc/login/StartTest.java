/*
 * Checks the launch path, where StartActivity hands on to MainActivity. Without a stored token,
 * MainActivity sends the user to login. A login there stores the code and needDriverLicense
 * values, and on resume MainActivity then stays put and fills its supply list. With a token
 * present, the start goes straight through and carries the push extras along unchanged.
 */
package com.lanvalor.ntocc.login;

import android.content.Intent;
import android.view.ViewGroup;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.StartActivity;
import com.lanvalor.ntocc.utils.MyPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    @Test
    public void withoutATokenTheLoginScreenOpensAndALoginLeadsToTheHomeScreen() throws Exception {
        // StartActivity forwards to MainActivity in both tests; it is the token that decides
        // whether MainActivity then opens login.
        Intent toMain = shadowOf(Robolectric.setupActivity(StartActivity.class)).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        Intent toLogin = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = LoginTest.open(toLogin);
        login.etUsername.setText("13800000000");
        login.etPassword.setText("123456");
        tap(login.btnLogin);
        waitFor(login::isFinishing);
        assertEquals("D0001", MyPreferenceManager.getString("code", ""));
        assertEquals("1", MyPreferenceManager.getString("needDriverLicense", ""));
        // Pausing and resuming makes MainActivity look again; now a token exists, so no login
        // screen starts.
        main.pause().resume();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        // ll_huoyuan gains rows once the home screen's data has loaded.
        waitFor(() -> ((ViewGroup) main.get().findViewById(R.id.ll_huoyuan)).getChildCount() > 0);
        main.destroy();
    }

    @Test
    public void withATokenStartGoesStraightToTheHomeScreenPassingThePushOn() throws Exception {
        login();
        // These are the push extras as StartActivity receives them from a tapped notification;
        // both must reach MainActivity unchanged.
        Intent push = new Intent().putExtra("pushextras", "{\"type\":\"1009\"}").putExtra("pushecontent", "运单已调整");
        Intent toMain = shadowOf(Robolectric.buildActivity(StartActivity.class, push).setup().get()).getNextStartedActivity();
        assertEquals("运单已调整", toMain.getStringExtra("pushecontent"));
        assertEquals("{\"type\":\"1009\"}", toMain.getStringExtra("pushextras"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        main.destroy();
    }
}
