/*
 * A foreground service that loops a silent audio resource and shows a running notification.
 * onCreate builds the player and enters the foreground. onStartCommand starts playback on a new
 * thread and returns START_STICKY so the system recreates the service after killing it. onDestroy
 * releases the player and starts the service again.
 */
package com.lanvalor.ntocc.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.base.BaseApp;

/**
 * 后台播放静音音乐服务
 */
public class PlayerMusicService extends Service implements MediaPlayer.OnCompletionListener {
    /**
     * Used both as the notification id and, as the string "18", as the channel id.
     */
    public static final int NOTIFICATION_ID = 18;
    private MediaPlayer mMediaPlayer;
    private static String TAG = "PlayerMusicService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //初始化音频资源
        mMediaPlayer = MediaPlayer.create(BaseApp.getContext(), R.raw.mute_voice);
        //设置循环播放
        mMediaPlayer.setLooping(true);
        mMediaPlayer.setOnCompletionListener(this);

        // Before Android 4.3 the service enters the foreground with an empty notification and no
        // channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(NOTIFICATION_ID, new Notification());
        } else {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_ID + "", getString(R.string.app_name) + "运行中", NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_ID + "");
            notificationBuilder.setContentTitle(getString(R.string.app_name) + "持续服务中...").setContentText("如果您有运输中订单不建议关闭应用，否则会影响您订单的运输轨迹").
                    setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher)).
                    setSmallIcon(R.mipmap.ic_launcher_small).setWhen(System.currentTimeMillis())
                    .setTicker("您有新的消息").setAutoCancel(true);
            // The same notification is posted and then tied to the service through startForeground
            // with the same id, so both calls show one entry.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            startForeground(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Playback starts off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                startPlaySong();
            }
        }).start();
        // START_STICKY asks the system to recreate the service after it kills the process.
        return START_STICKY;
    }


    private synchronized void startPlaySong() {
        // After stopPlaySong the player is null, so a new one is created; that one has no looping
        // or completion listener set. Synchronized with stopPlaySong, so the start thread never
        // meets a released player.
        if (mMediaPlayer == null) {
            mMediaPlayer = MediaPlayer.create(BaseApp.getContext(), R.raw.mute_voice);
            mMediaPlayer.start();
            Log.d(TAG, "启动后台播放音乐");
        } else {
            mMediaPlayer.start();
            Log.d(TAG, "重启后台播放音乐");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //暂停播放音频资源
        mMediaPlayer.pause();
        stopPlaySong();
        // Passing true also removes the foreground notification.
        stopForeground(true);
        // 服务被销毁后重新启动自身
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O a service started this way must call startForeground soon after. onCreate
            // does that on every recreation.
            startForegroundService(new Intent(this.getApplicationContext(), PlayerMusicService.class));
        } else {
            startService(new Intent(this.getApplicationContext(), PlayerMusicService.class));
        }
    }

    /**
     * 停止播放音乐
     */
    private synchronized void stopPlaySong() {
        // The null check makes a repeated stop do nothing. The player must be created again before
        // the next start.
        if (mMediaPlayer != null) {
            //停止播放音频资源
            mMediaPlayer.stop();
            //释放掉相关的资源
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Restarts playback through the same synchronized path as onStartCommand.
        startPlaySong();
    }
}
