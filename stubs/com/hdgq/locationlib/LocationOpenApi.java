// Stand-in for the provincial location-reporting SDK: the platform's record of each shipping
// note (started, paused, or none = never started / stopped), kept in SharedPreferences.
package com.hdgq.locationlib;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.hdgq.locationlib.listener.OnResultListener;
import com.hdgq.locationlib.listener.OnSendResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Every call but auth needs init and a successful auth ("888888" otherwise). start takes notes
 * the platform does not hold ("100044" already started); send, pause and stop take started notes,
 * restart started or paused ones ("888884" otherwise). A call is refused whole when one note does
 * not fit. Success answers, on the main thread, with every started note and its send interval.
 */
public class LocationOpenApi {
    /** Milliseconds the platform asks between two sends of a note. */
    private static final long INTERVAL = 5 * 60 * 1000L;
    private static final String STARTED = "已开始";
    private static final String PAUSED = "已暂停";
    private static final String NONE = "未开始";

    private static SharedPreferences prefs;
    private static boolean authenticated;

    public static synchronized void init(Application app) {
        prefs = app.getSharedPreferences("hdgq_location", Context.MODE_PRIVATE);
        authenticated = false;
    }

    /**
     * Any non-empty appId, appSecurity and enterpriseSenderCode are accepted and environment is
     * ignored; nothing goes to the platform, whereas the real SDK checks these credentials with
     * it.
     */
    public static void auth(Context context, String appId, String appSecurity, String enterpriseSenderCode,
                            String environment, OnResultListener listener) {
        String[] error;
        synchronized (LocationOpenApi.class) {
            if (prefs == null) {
                error = new String[]{"100000", "SDK未初始化"};
            } else if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSecurity) || TextUtils.isEmpty(enterpriseSenderCode)) {
                error = new String[]{"100001", "认证失败：appId、appSecurity、enterpriseSenderCode不能为空"};
            } else {
                authenticated = true;
                error = null;
            }
        }
        answer(listener, error);
    }

    /**
     * Context and remark go unused in start, pause, restart, stop and send, where the real SDK
     * passes them on; vehicle number and driver name only overwrite the stored note when
     * non-empty.
     */
    public static void start(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener, change(notes, vehicleNumber, driverName, "100044", "开始", STARTED, NONE));
    }

    public static void pause(Context context, String vehicleNumber, String driverName, String remark,
                             ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener, change(notes, vehicleNumber, driverName, "888884", "暂停", PAUSED, STARTED));
    }

    public static void restart(Context context, String vehicleNumber, String driverName, String remark,
                               ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener, change(notes, vehicleNumber, driverName, "888884", "重新开始", STARTED, STARTED, PAUSED));
    }

    public static void stop(Context context, String vehicleNumber, String driverName, String remark,
                            ShippingNoteInfo[] notes, OnResultListener listener) {
        answer(listener, change(notes, vehicleNumber, driverName, "888884", "结束", NONE, STARTED));
    }

    /**
     * No location is taken or uploaded: a send only checks that each note is started and answers
     * with the started notes, whereas the real SDK reports the device's position to the platform.
     */
    public static void send(Context context, String vehicleNumber, String driverName, String remark,
                            final ShippingNoteInfo[] notes, final OnSendResultListener listener) {
        answer(new OnResultListener() {
            @Override
            public void onSuccess(List<ShippingNoteInfo> list) {
                listener.onSuccess(list);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                listener.onFailure(errorCode, errorMsg, notes == null ? new ArrayList<ShippingNoteInfo>() : Arrays.asList(notes));
            }
        }, change(notes, vehicleNumber, driverName, "888884", "上报位置", STARTED, STARTED));
    }

    /**
     * Moves every note from one of the states in from to state to, or refuses the whole call;
     * returns {code, message} of the refusal, or null.
     */
    private static synchronized String[] change(ShippingNoteInfo[] notes, String vehicleNumber, String driverName,
                                                String refusal, String action, String to, String... from) {
        if (prefs == null || !authenticated) {
            return new String[]{"888888", "未认证，请先调用auth"};
        }
        if (notes == null || notes.length == 0) {
            return new String[]{"100002", "运单不能为空"};
        }
        for (ShippingNoteInfo n : notes) {
            if (n == null || TextUtils.isEmpty(n.getShippingNoteNumber())) {
                return new String[]{"100002", "运单号不能为空"};
            }
            String state = prefs.getString("state:" + n.getShippingNoteNumber(), NONE);
            if (!Arrays.asList(from).contains(state)) {
                return new String[]{refusal, "运单" + n.getShippingNoteNumber() + state + "，不能" + action};
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        for (ShippingNoteInfo n : notes) {
            String number = n.getShippingNoteNumber();
            if (NONE.equals(to)) {
                editor.remove("state:" + number).remove("note:" + number);
                continue;
            }
            ShippingNoteInfo kept = JSON.parseObject(prefs.getString("note:" + number, JSON.toJSONString(n)), ShippingNoteInfo.class);
            if (!TextUtils.isEmpty(vehicleNumber)) {
                kept.setVehicleNumber(vehicleNumber);
            }
            if (!TextUtils.isEmpty(driverName)) {
                kept.setDriverName(driverName);
            }
            // The interval is fixed here at five minutes, while the real SDK takes it from the
            // platform's answer.
            kept.setInterval(INTERVAL);
            editor.putString("state:" + number, to).putString("note:" + number, JSON.toJSONString(kept));
        }
        editor.commit();
        return null;
    }

    /** Copies of the started notes. */
    private static synchronized List<ShippingNoteInfo> started() {
        List<ShippingNoteInfo> list = new ArrayList<>();
        if (prefs != null) {
            for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
                if (e.getKey().startsWith("state:") && STARTED.equals(e.getValue())) {
                    String number = e.getKey().substring("state:".length());
                    list.add(JSON.parseObject(prefs.getString("note:" + number, null), ShippingNoteInfo.class));
                }
            }
        }
        return list;
    }

    private static void answer(final OnResultListener listener, final String[] error) {
        final List<ShippingNoteInfo> started = error == null ? started() : null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onSuccess(started);
                } else {
                    listener.onFailure(error[0], error[1]);
                }
            }
        });
    }
}
