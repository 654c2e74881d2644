// Stand-in for the OkGo HTTP library: PUT with a form, multipart or raw body.
package com.lzy.okgo.request;

public class PutRequest<T> extends BaseRequest<T, PutRequest<T>> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        return new okhttp3.Request.Builder().url(url).put(bodyOf());
    }
}
