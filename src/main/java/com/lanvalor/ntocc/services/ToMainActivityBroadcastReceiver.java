/*
 * Handles taps on the notifications that NtoccJPushMessageReceiver.onMessage posts. It cancels the
 * tapped notification and rebuilds a PushMessageBean from the extras, filling in a push time if
 * none is set. It then posts an EventBean if MainActivity is running, or else starts StartActivity
 * with the raw extras.
 */
package com.lanvalor.ntocc.services;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.StartActivity;
import com.lanvalor.ntocc.bean.EventBean;
import com.lanvalor.ntocc.bean.PushMessageBean;
import com.lanvalor.ntocc.utils.AppUtils;
import com.lanvalor.ntocc.utils.GsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ToMainActivityBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager)context. getSystemService(Context.NOTIFICATION_SERVICE);
        // If the id extra is missing, -1 is passed to cancel.
        notificationManager.cancel(intent.getIntExtra("notificationId", -1));
        String pushExtras = intent.getStringExtra("pushextras");
        String pushContent = intent.getStringExtra("pushecontent");
        PushMessageBean pushMessageBean = new PushMessageBean();
        if (!TextUtils.isEmpty(pushExtras)) {
            pushMessageBean = GsonUtil.gsonIntance().gsonToBean(pushExtras, PushMessageBean.class);
        }
        pushMessageBean.setContent(pushContent);
        // A message without a push time gets the current device time in the pattern year-month-day
        // hour:minute:second.
        if (TextUtils.isEmpty(pushMessageBean.getPushTime())) {
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            pushMessageBean.setPushTime(sdf.format(date));
        }
        EventBean eventBean = new EventBean();
        eventBean.setLogin(false);
        eventBean.setOrder(false);
        eventBean.setPush(true);
        eventBean.setPushMessageBean(pushMessageBean);
        // This is the same branch as onNotifyMessageOpened, but here the read flag is left unset.
        if (AppUtils.isAppRunning(context, MainActivity.class.getName())) {
            EventBus.getDefault().post(eventBean);
        } else {
            Intent intents = new Intent(context, StartActivity.class);
            intents.putExtra("pushextras", pushExtras);
            intents.putExtra("pushecontent", pushContent);
            intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intents);
        }
    }
}
