/*
 * Shares one lazily created Gson through a synchronized singleton and adds a static reader for
 * paged list responses.
 */
package com.lanvalor.ntocc.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson 单例
 */
public class GsonUtil {

    private static GsonUtil instance;
    private final Gson gson = new Gson();

    public static synchronized GsonUtil gsonIntance() {
        // Because the accessor is synchronized, concurrent first calls still create a single
        // instance.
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

    //列表接口的 data.records，解析失败为空列表
    public static List<JSONObject> records(String body) {
        List<JSONObject> list = new ArrayList<>();
        try {
            // Expects {"data":{"records":[...]}}. A missing level throws and is caught, keeping
            // whatever was already added; e.g. if record 2 is not an object, records 0 and 1 are
            // returned.
            JSONArray records = new JSONObject(body).getJSONObject("data").getJSONArray("records");
            for (int i = 0; i < records.length(); i++) {
                list.add(records.getJSONObject(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
