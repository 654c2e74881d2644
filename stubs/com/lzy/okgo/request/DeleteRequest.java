// Stand-in for the OkGo HTTP library: DELETE, params go into the query string.
package com.lzy.okgo.request;

public class DeleteRequest<T> extends BaseRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        return new okhttp3.Request.Builder().url(urlWithQuery()).delete();
    }
}
