// Stand-in for the OkGo HTTP library: the callback a request reports to, on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    /** HTTP 2xx; body() holds the response text. */
    void onSuccess(Response<T> response);

    /** Network failure (code -1, getException set) or a non-2xx answer. */
    void onError(Response<T> response);
}
