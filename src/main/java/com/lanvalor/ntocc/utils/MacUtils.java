/*
 * Returns a stable device identifier: the system ANDROID_ID when it is usable, otherwise a random
 * UUID generated once and kept in the private "device" preferences.
 */
package com.lanvalor.ntocc.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备唯一标识
 */
public class MacUtils {

    //ANDROID_ID，取不到时生成 UUID 并保存
    public static String getMacOnly(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An empty id, or one equal to this fixed constant, falls through to the stored UUID.
        if (!TextUtils.isEmpty(id) && !"9774d56d682e549c".equals(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("uuid", "");
        if (TextUtils.isEmpty(id)) {
            // With the dashes removed this leaves 32 hex characters; commit writes synchronously,
            // so later calls read the same value.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("uuid", id).commit();
        }
        return id;
    }
}
