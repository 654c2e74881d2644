/*
 * Tests how JPush deliveries become notifications, and then dialogs on the home screen, for a
 * logged-in user. deliver hands a push to the push service, deliverAndTap also fires the single
 * resulting notification, and shownMessage reads the text of the latest dialog still on screen.
 * The tests cover a running home screen, one started fresh through StartActivity,
 * notification-type pushes, and two pushes sent together keeping separate notifications.
 */
package com.lanvalor.ntocc.services;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.JCommonService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void loggedIn() throws Exception {
        login();
    }

    private void deliver(String action, String text) {
        // Every push carries the same type 1001 extra; the assertion requires deliver to report
        // true for the intent.
        assertTrue(JCommonService.deliver(app, new Intent(action).putExtra(JPushInterface.EXTRA_TITLE, "通知")
                .putExtra(JPushInterface.EXTRA_MESSAGE, text).putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1001\"}")));
    }

    /** The push service delivers a push, and the user taps the notification it leaves. */
    private void deliverAndTap(String action, String text) throws Exception {
        deliver(action, text);
        // Expects exactly one notification, so that get(0) is the one this push produced.
        waitFor(() -> shadowOf(notifications).size() == 1);
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
    }

    private static String shownMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one is dismissed; otherwise the text of its
        // standard message view.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aTappedMessageIsShownOnTheHomeScreenRunningOrStartedForIt() throws Exception {
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        deliverAndTap(JPushInterface.ACTION_MESSAGE_RECEIVED, "新货源：动力煤 太原→天津");
        waitFor(() -> "新货源：动力煤 太原→天津".equals(shownMessage()));
        // Tapping the notification removes it from the tray.
        assertEquals(0, shadowOf(notifications).size());
        // With the home screen gone, the next tap has to start the app from scratch.
        running.destroy();

        deliverAndTap(JPushInterface.ACTION_MESSAGE_RECEIVED, "运单已卸货");
        // The start is issued through the application, so the wait is on the application's queue
        // of started activities.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(0, shadowOf(notifications).size());
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), start.getComponent().getClassName());
        StartActivity starting = Robolectric.buildActivity(StartActivity.class, start).setup().get();
        // The message travels from StartActivity into MainActivity and shows once MainActivity is
        // set up.
        Robolectric.buildActivity(MainActivity.class, shadowOf(starting).getNextStartedActivity()).setup();
        assertEquals("运单已卸货", shownMessage());
    }

    @Test
    public void anOpenedNotificationIsReadOnTheHomeScreen() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        deliverAndTap(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "您的提现已到账");
        waitFor(() -> "您的提现已到账".equals(shownMessage()));
    }

    @Test
    public void twoMessagesInOneSecondKeepTheirOwnNotifications() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, "运单已装货");
        deliver(JPushInterface.ACTION_MESSAGE_RECEIVED, "运单已卸货");
        // Two notifications remain, so pushes sent back to back get distinct ids; only the first
        // message's notification is tapped, and its own text must be shown.
        waitFor(() -> shadowOf(notifications).size() == 2);
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            if ("运单已装货".equals(n.extras.getString(Notification.EXTRA_TEXT))) {
                n.contentIntent.send();
            }
        }
        waitFor(() -> "运单已装货".equals(shownMessage()));
    }
}
