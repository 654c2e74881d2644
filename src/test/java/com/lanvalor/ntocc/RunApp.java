/*
 * Walks the app from its start screen by following started intents. Each next activity is built
 * with the intent that launched it, the main looper is run, and the visible texts are printed.
 * When a LoginActivity is reached and a phone property is set, the credentials are typed and login
 * is clicked. If that screen does not finish, the latest toast is printed and the run stops;
 * otherwise MainActivity is opened and the walk goes on from there. It ends when the current
 * screen started no further activity.
 */
package com.lanvalor.ntocc;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.ntocc.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric (its host here) against the backend at -Dntocc.server
 * (default http://127.0.0.1:8090) and prints each screen it reaches. With -Dphone and -Dpassword
 * it types them into the login screen and logs in. Run: mvn test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Activity screen = Robolectric.setupActivity(StartActivity.class);
        // The condition reads from whatever screen holds at that moment, so reassigning screen in
        // the body makes the next round follow the new activity's intents.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // Settling before printing lets results posted back to the main looper reach the
            // views.
            settle();
            print(screen);
            String phone = System.getProperty("phone");
            if (screen instanceof LoginActivity && phone != null) {
                ((EditText) screen.findViewById(R.id.et_username)).setText(phone);
                ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
                screen.findViewById(R.id.btn_login).performClick();
                // Each settle takes about 20 × 50 ms = 1 s, so login gets at most about 100 s to
                // finish the screen.
                for (int i = 0; i < 100 && !screen.isFinishing(); i++) settle();
                if (!screen.isFinishing()) {
                    System.out.println("login refused: " + ShadowToast.getTextOfLatestToast());
                    return;
                }
                // MainActivity is built directly rather than from an intent; the loop then goes on
                // with the intents MainActivity starts.
                screen = Robolectric.setupActivity(MainActivity.class);
                settle();
                print(screen);
            }
        }
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of idle plus a 50 ms sleep give work on other threads time to post back,
        // and the next idle runs what they posted.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName());
        print(a.getWindow().getDecorView());
        // The latest toast may have been shown on an earlier screen, since it is not limited to
        // the one being printed.
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void print(View v) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // Text wins, an empty text falls back to the hint in parentheses, and with neither
            // nothing is printed: an empty field with hint "phone" prints "(phone)".
            String s = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : "(" + t.getHint() + ")";
            if (!s.isEmpty()) System.out.println("  " + s.replace('\n', ' '));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
