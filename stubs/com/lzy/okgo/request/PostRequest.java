// Stand-in for the OkGo HTTP library: POST with a form, multipart or raw body.
package com.lzy.okgo.request;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        return new okhttp3.Request.Builder().url(url).post(bodyOf());
    }
}
