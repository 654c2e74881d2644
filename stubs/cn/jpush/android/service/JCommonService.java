// Stand-in for the JPush SDK: the push service. A push reaches it as a start intent (or through
// deliver()) and is passed on, as a broadcast to this app, to the JPushMessageReceiver.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

public class JCommonService extends Service {

    /**
     * Broadcasts the push (an intent with one of JPushInterface's actions and extras) to the
     * receivers of this app that declare its action; returns false when it is dropped: addressed
     * to an alias or tag this device does not have.
     */
    public static boolean deliver(Context context, Intent push) {
        String alias = push.getStringExtra(JPushInterface.EXTRA_ALIAS);
        String tag = push.getStringExtra(JPushInterface.EXTRA_TAG);
        if ((alias != null && !alias.equals(JPushInterface.getAlias(context)))
                || (tag != null && !JPushInterface.getTags(context).contains(tag))) {
            return false;
        }
        context.sendBroadcast(new Intent(push).setComponent(null).setPackage(context.getPackageName()));
        return true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            deliver(this, intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
