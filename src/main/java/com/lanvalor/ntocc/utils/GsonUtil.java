package com.lanvalor.ntocc.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson 单例
 */
public class GsonUtil {

    private static GsonUtil instance;
    private final Gson gson = new Gson();

    public static synchronized GsonUtil gsonIntance() {
        if (instance == null) {
            instance = new GsonUtil();
        }
        return instance;
    }

    //解析失败返回 null
    public <T> T gsonToBean(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
