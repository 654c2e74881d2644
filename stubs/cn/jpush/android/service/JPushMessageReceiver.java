// Stand-in for the JPush SDK: the receiver base the app extends; it turns the push broadcasts
// into onMessage / onNotifyMessageArrived / onNotifyMessageOpened calls.
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * A received notification is shown (getNotification's, or a default one) and reported through
 * onNotifyMessageArrived; tapping it comes back here as onNotifyMessageOpened.
 */
public class JPushMessageReceiver extends BroadcastReceiver {
    private static final String CHANNEL = "jpush_default";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage m = new CustomMessage();
            m.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            m.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            m.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, m);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)
                || JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage m = new NotificationMessage();
            m.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, (int) (System.currentTimeMillis() / 1000));
            m.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            m.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            m.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
                onNotifyMessageOpened(context, m);
            } else {
                show(context, m);
                onNotifyMessageArrived(context, m);
            }
        }
    }

    private void show(Context context, NotificationMessage m) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = getNotification(context, m);
        if (n == null) {
            Intent open = new Intent(context, getClass())
                    .setAction(JPushInterface.ACTION_NOTIFICATION_OPENED)
                    .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, m.notificationId)
                    .putExtra(JPushInterface.EXTRA_TITLE, m.notificationTitle)
                    .putExtra(JPushInterface.EXTRA_MESSAGE, m.notificationContent)
                    .putExtra(JPushInterface.EXTRA_EXTRA, m.notificationExtras);
            int icon = context.getApplicationInfo().icon;
            Notification.Builder b = new Notification.Builder(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nm.createNotificationChannel(new NotificationChannel(CHANNEL, "推送", NotificationManager.IMPORTANCE_DEFAULT));
                b.setChannelId(CHANNEL);
            }
            n = b.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                    .setContentTitle(m.notificationTitle)
                    .setContentText(m.notificationContent)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getBroadcast(context, m.notificationId, open,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build();
        }
        nm.notify(m.notificationId, n);
    }

    /** The notification to show for a pushed notification; null shows the default one. */
    public Notification getNotification(Context context, NotificationMessage message) {
        return null;
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
