/*
 * Handles JPush callbacks. A custom message becomes a local notification, and tapping it goes
 * through ToMainActivityBroadcastReceiver. Opening a system notification turns its extras into an
 * EventBean. That bean is posted on EventBus if MainActivity is running; otherwise StartActivity
 * is started with the raw extras. An arriving notification of type 1009 to 1014 posts a report
 * event. The static lastNotificationId, shared by all calls in the process, keeps notification ids
 * rising.
 */
package com.lanvalor.ntocc.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.StartActivity;
import com.lanvalor.ntocc.bean.EventBean;
import com.lanvalor.ntocc.bean.PushMessageBean;
import com.lanvalor.ntocc.utils.AppUtils;
import com.lanvalor.ntocc.utils.GsonUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 极光推送自定义接收器
 */
public class NtoccJPushMessageReceiver extends JPushMessageReceiver {
    private static final String CHANNEL_ID = "push";
    /**
     * Held only in memory, so it starts again at zero when the process restarts. The epoch seconds
     * then decide the next id.
     */
    private static int lastNotificationId;

    @Override
    public Notification getNotification(Context context, NotificationMessage notificationMessage) {
        // Leaves the library's notification unchanged.
        return super.getNotification(context, notificationMessage);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // Seconds since the epoch serve as notification id and request code, raised past the last
        // id so that messages within the same second keep their own notification and extras.
        int notificationId = Math.max((int) (System.currentTimeMillis() / 1000), lastNotificationId + 1);
        lastNotificationId = notificationId;
        // The extra keys must match the ones ToMainActivityBroadcastReceiver reads:
        // notificationId, pushextras and pushecontent.
        Intent toMainActivityIntent = new Intent(context, ToMainActivityBroadcastReceiver.class);
        toMainActivityIntent.putExtra("notificationId", notificationId);
        toMainActivityIntent.putExtra("pushextras", customMessage.extra);
        toMainActivityIntent.putExtra("pushecontent", customMessage.message);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O; all messages share one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建一个通知渠道
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name) + "消息", NotificationManager.IMPORTANCE_DEFAULT);
            // 设置是否应在锁定屏幕上显示此频道的通知
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // 设置震动
            notificationChannel.enableVibration(true);
            // 创建通知渠道
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // A distinct request code per id keeps the PendingIntents apart.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId,
                toMainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // On versions before O the channel id is ignored.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        // DEFAULT_ALL turns on the default sound, vibration and lights. Auto-cancel removes the
        // notification on tap, and the receiver also cancels it by id.
        builder.setContentTitle(customMessage.title).setContentText(customMessage.message).
                setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)).
                setSmallIcon(R.mipmap.ic_launcher_small).setWhen(System.currentTimeMillis())
                .setTicker("您有新的消息").setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Reusing an id would replace the earlier notification, which is why ids are kept unique
        // above.
        notificationManager.notify(notificationId, builder.build());

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Starts with an empty bean and uses the parsed extras only when extras are present, so
        // setContent below has an object to work on.
        PushMessageBean pushMessageBean = new PushMessageBean();
        if (!TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            pushMessageBean = GsonUtil.gsonIntance().gsonToBean(notificationMessage.notificationExtras, PushMessageBean.class);
        }
        pushMessageBean.setContent(notificationMessage.notificationContent);

        EventBean eventBean = new EventBean();
        // Unlike ToMainActivityBroadcastReceiver, this path also marks the message as read.
        eventBean.setLogin(false);

        eventBean.setOrder(false);
        eventBean.setPush(true);
        eventBean.setReadmessage(true);
        eventBean.setPushMessageBean(pushMessageBean);
        // The choice goes by whether MainActivity is running. A live activity gets the event
        // directly, while a cold start gets the raw extras and content through StartActivity.
        if (AppUtils.isAppRunning(context, MainActivity.class.getName())) {
            EventBus.getDefault().post(eventBean);
        } else {
            Intent intent = new Intent(context, StartActivity.class);
            intent.putExtra("pushextras", notificationMessage.notificationExtras);
            intent.putExtra("pushecontent", notificationMessage.notificationContent);
            // NEW_TASK is needed because the activity is started from a receiver context, not from
            // an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        // Lets the library do its own handling first, then reads the extras for report requests.
        super.onNotifyMessageArrived(context, notificationMessage);
        PushMessageBean pushMessageBean = new PushMessageBean();
        if (!TextUtils.isEmpty(notificationMessage.notificationExtras)) {
            pushMessageBean = GsonUtil.gsonIntance().gsonToBean(notificationMessage.notificationExtras, PushMessageBean.class);
        }

        // Types 1009 to 1014 map to flags 6 to 11, so each flag is the type minus 1003; for
        // example, "1012" posts flag 9. Each event carries the message's shipping note number. Any
        // other or empty type posts nothing.
        if (!TextUtils.isEmpty(pushMessageBean.getType()) && "1009".equals(pushMessageBean.getType())) {
            EventBean eventBean = new EventBean();
            eventBean.setSdkShangBao(true);
            eventBean.setFlag(6);
            eventBean.setShippingNoteNumber(pushMessageBean.getShippingNoteNumber());
            EventBus.getDefault().post(eventBean);
        } else if (!TextUtils.isEmpty(pushMessageBean.getType()) && "1010".equals(pushMessageBean.getType())) {
            EventBean eventBean = new EventBean();
            eventBean.setSdkShangBao(true);
            eventBean.setFlag(7);
            eventBean.setShippingNoteNumber(pushMessageBean.getShippingNoteNumber());
            EventBus.getDefault().post(eventBean);
        } else if (!TextUtils.isEmpty(pushMessageBean.getType()) && "1011".equals(pushMessageBean.getType())) {
            EventBean eventBean = new EventBean();
            eventBean.setSdkShangBao(true);
            eventBean.setFlag(8);
            eventBean.setShippingNoteNumber(pushMessageBean.getShippingNoteNumber());
            EventBus.getDefault().post(eventBean);
        } else if (!TextUtils.isEmpty(pushMessageBean.getType()) && "1012".equals(pushMessageBean.getType())) {
            EventBean eventBean = new EventBean();
            eventBean.setSdkShangBao(true);
            eventBean.setFlag(9);
            eventBean.setShippingNoteNumber(pushMessageBean.getShippingNoteNumber());
            EventBus.getDefault().post(eventBean);
        } else if (!TextUtils.isEmpty(pushMessageBean.getType()) && "1013".equals(pushMessageBean.getType())) {
            EventBean eventBean = new EventBean();
            eventBean.setSdkShangBao(true);
            eventBean.setFlag(10);
            eventBean.setShippingNoteNumber(pushMessageBean.getShippingNoteNumber());
            EventBus.getDefault().post(eventBean);
        } else if (!TextUtils.isEmpty(pushMessageBean.getType()) && "1014".equals(pushMessageBean.getType())) {
            EventBean eventBean = new EventBean();
            eventBean.setSdkShangBao(true);
            eventBean.setFlag(11);
            eventBean.setShippingNoteNumber(pushMessageBean.getShippingNoteNumber());
            EventBus.getDefault().post(eventBean);
        }


    }


}
