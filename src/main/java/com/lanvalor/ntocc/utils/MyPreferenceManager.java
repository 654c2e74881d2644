/*
 * Holds one shared handle to the private "ntocc" preferences file. init must run before any getter
 * or commit; until then sp is null and every call throws NullPointerException.
 */
package com.lanvalor.ntocc.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 静态封装，BaseApp 启动时 init
 */
public class MyPreferenceManager {

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("ntocc", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static void commitString(String key, String value) {
        // Each commit writes synchronously on the calling thread and returns only after the value
        // is stored.
        sp.edit().putString(key, value).commit();
    }

    public static void commitInt(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public static void commitLong(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }
}
