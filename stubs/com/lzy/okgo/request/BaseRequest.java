// Stand-in for the OkGo HTTP library: the shared, self-typed request builder; runs on okhttp3.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Collects headers, params, file parts or a raw body; execute() enqueues the call on OkGo's
 * client and posts the outcome to the main looper. Params with a null value are left out.
 */
public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private RequestBody requestBody;

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R headers(String name, String value) {
        if (name != null && value != null) {
            headers.add(name, value);
        }
        return self();
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    params.put(e.getKey(), e.getValue());
                }
            }
        }
        return self();
    }

    public R params(String key, File file) {
        if (key != null && file != null) {
            files.put(key, file);
        }
        return self();
    }

    public R upRequestBody(RequestBody body) {
        requestBody = body;
        return self();
    }

    /** Builds the okhttp request for this method. */
    protected abstract okhttp3.Request.Builder generateRequest();

    /** Query string of url plus params. */
    protected HttpUrl urlWithQuery() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder b = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build();
    }

    /** Raw body if given, multipart when files were added, else a form body. */
    protected RequestBody bodyOf() {
        if (requestBody != null) {
            return requestBody;
        }
        if (!files.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Map.Entry<String, File> e : files.entrySet()) {
                File f = e.getValue();
                String type = URLConnection.guessContentTypeFromName(f.getName());
                MediaType media = MediaType.parse(type == null ? "application/octet-stream" : type);
                b.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(media, f));
            }
            return b.build();
        }
        FormBody.Builder b = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.add(e.getKey(), e.getValue());
        }
        return b.build();
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback<T> callback) {
        final Handler delivery = OkGo.getInstance().getDelivery();
        final okhttp3.Request request;
        try {
            request = generateRequest().headers(headers.build()).build();
        } catch (RuntimeException e) {
            deliver(delivery, callback, new Response<T>(null, -1, e), false);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(delivery, callback, new Response<T>(null, -1, e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    // The body is handed over as the raw response text whatever T is, whereas the
                    // library runs the callback's own converter on the response.
                    deliver(delivery, callback, new Response<T>((T) text, response.code(), null), response.isSuccessful());
                } catch (IOException e) {
                    deliver(delivery, callback, new Response<T>(null, response.code(), e), false);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Only the outcome is reported, through onSuccess or onError; the library's callbacks before
     * the request starts and after it ends do not happen here.
     */
    private static <T> void deliver(Handler delivery, final Callback<T> callback, final Response<T> r, final boolean ok) {
        if (callback == null) {
            return;
        }
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(r);
                } else {
                    callback.onError(r);
                }
            }
        });
    }
}
