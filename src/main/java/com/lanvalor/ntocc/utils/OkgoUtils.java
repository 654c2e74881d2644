/*
 * Provides static helpers that send HTTP requests through the OkGo library, once init has given
 * OkGo an OkHttpClient. Each helper reads the stored token and device id from MyPreferenceManager
 * at the moment it is called, sets them as headers, adds the form params or body, and starts the
 * request with execute. The response reaches an anonymous callback that forwards success and error
 * to the caller's callback. MyStringCallback helpers pass a String on success, while
 * MyStringTestback helpers pass an ErrorBean.
 */
package com.lanvalor.ntocc.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import java.util.HashMap;
import java.util.logging.Level;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class OkgoUtils {

    /**
     * Call this once with the Application before any helper, because every helper goes through
     * OkGo.getInstance(), which this sets up. The interceptor is built in every build but attached
     * only when FLAG_DEBUGGABLE is set, so a release build's client has no interceptors.
     */
    public static void init(Application app) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关(可选，第三方日志)
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        // BODY level logs full request and response bodies, including the Authorization header
        // sent by the helpers, so only a debuggable build logs.
        if ((app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            builder.addInterceptor(loggingInterceptor);
        }

        //OkGo相关配置
        OkGo.getInstance()
                .init(app) //必须调用初始化
                .setOkHttpClient(builder.build()); //建议设置OkHttpClient，不设置将使用默认的
    }

    public static void postJSON(String url, String data, MyStringCallback callback) {

        // The body is data exactly as given, with no check that it is JSON; OkHttp encodes the
        // string with the utf-8 charset named in the media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);

        // Only this helper prefixes deviceId with "Android", so a stored id of "abc" is sent as
        // "Androidabc"; the others send "abc".
        OkGo.<String>post(url)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", "Android" + MyPreferenceManager.getString("deviceid", ""))
                .upRequestBody(requestBody)
                .execute(new MyStringCallback() {
                    // This override and the one below only pass the result on, so callback must
                    // not be null or the response ends in a NullPointerException; each helper
                    // below wraps its callback the same way.
                    @Override
                    public void onTransformSuccess(String ret) {
                        callback.onTransformSuccess(ret);
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        callback.onTransformError(error);
                    }
                });
    }

    /**
     * Sends neither Authorization nor deviceId; it sends fixed client_id and client_secret headers
     * with params as form fields.
     */
    public static void postHead(String url, HashMap<String, String> params, MyStringCallback callback) {
        OkGo.<String>post(url)
                .headers("client_id", "YOUR_CLIENT_ID")
                .headers("client_secret", "YOUR_CLIENT_SECRET")
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String ret) {
                        callback.onTransformSuccess(ret);
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        callback.onTransformError(error);
                    }
                });
    }

    /**
     * Sends the bearer token and the stored deviceId as headers, with params as form fields.
     */
    public static void post(String url, HashMap<String, String> params, MyStringCallback callback) {
        OkGo.<String>post(url)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String ret) {
                        callback.onTransformSuccess(ret);
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        callback.onTransformError(error);
                    }
                });
    }

    /**
     * Sends deviceId but no Authorization header, for calls made without a token.
     */
    public static void postId(String url, HashMap<String, String> params, MyStringCallback callback) {
        OkGo.<String>post(url)
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String ret) {
                        callback.onTransformSuccess(ret);
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        callback.onTransformError(error);
                    }
                });
    }

    /**
     * Sends a DELETE with the same headers as post; on success the caller gets an ErrorBean, not a
     * String.
     */
    public static void del(String url, HashMap<String, String> params, MyStringTestback callback) {
        OkGo.<String>delete(url)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params(params)
                .execute(new MyStringTestback() {
                    @Override
                    public void onTransformSuccess(ErrorBean ret) {
                        callback.onTransformSuccess(ret);
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        callback.onTransformError(error);
                    }
                });
    }

    /**
     * Overloads post by callback type, so the argument's static type picks the method; a literal
     * null callback will not compile because it matches both overloads.
     */
    public static void post(String url, HashMap<String, String> params, MyStringTestback callback) {
        OkGo.<String>post(url)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params(params)
                .execute(new MyStringTestback() {
                    @Override
                    public void onTransformSuccess(ErrorBean ret) {
                        callback.onTransformSuccess(ret);
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        callback.onTransformError(error);
                    }
                });
    }

    /**
     * PUT with params whose success result is an ErrorBean; the overload below delivers a String
     * instead.
     */
    public static void put(String url, HashMap<String, String> params, MyStringTestback callback) {
        OkGo.<String>put(url)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params(params)
                .execute(new MyStringTestback() {
                    @Override
                    public void onTransformSuccess(ErrorBean ret) {
                        callback.onTransformSuccess(ret);
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        callback.onTransformError(error);
                    }
                });
    }

    /**
     * Params are added to the query string for GET.
     */
    public static void get(String url, HashMap<String, String> params, MyStringCallback callback) {
        // Uses the same Authorization and deviceId headers as post.
        OkGo.<String>get(url)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String ret) {
                        callback.onTransformSuccess(ret);
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        callback.onTransformError(error);
                    }
                });
    }

    /**
     * GET that sends deviceId but no Authorization header.
     */
    public static void getID(String url, HashMap<String, String> params, MyStringCallback callback) {
        OkGo.<String>get(url)
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String ret) {
                        callback.onTransformSuccess(ret);
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        callback.onTransformError(error);
                    }
                });
    }

    /**
     * PUT with no params and no request body, only the two headers.
     */
    public static void put(String url, MyStringCallback callback) {
        OkGo.<String>put(url)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String ret) {
                        callback.onTransformSuccess(ret);
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        callback.onTransformError(error);
                    }
                });
    }

    /**
     * Same as the params put above, except that success delivers the raw String.
     */
    public static void put(String url, HashMap<String, String> params, MyStringCallback callback) {
        OkGo.<String>put(url)
                .headers("Authorization", "Bearer " + MyPreferenceManager.getString("token", ""))
                .headers("deviceId", MyPreferenceManager.getString("deviceid", ""))
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onTransformSuccess(String ret) {
                        callback.onTransformSuccess(ret);
                    }

                    @Override
                    public void onTransformError(ErrorBean error) {
                        callback.onTransformError(error);
                    }
                });
    }
}
