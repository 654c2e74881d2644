/*
 * Turns an OkGo string response into one of two outcomes. onSuccess parses the body into an
 * ErrorBean and forwards the raw body only when its status is 200. Every other case, including a
 * body that does not parse, reaches onTransformError. onError maps transport and HTTP failures
 * through failure, which MyStringTestback shares.
 */
package com.lanvalor.ntocc.utils;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

/**
 * 字符串回调：信封 status 为 200 时交出整个响应体，否则（含网络失败、非 2xx）交出 ErrorBean
 */
public abstract class MyStringCallback implements Callback<String> {

    @Override
    public void onSuccess(Response<String> response) {
        ErrorBean bean = ErrorBean.parse(response.body());
        if (bean == null) {
            // The HTTP code is kept, so a parse failure on a 2xx answer still carries a status.
            onTransformError(new ErrorBean(response.code(), "数据解析失败"));
        } else if (bean.status == 200) {
            onTransformSuccess(response.body());
        } else {
            onTransformError(bean);
        }
    }

    @Override
    public void onError(Response<String> response) {
        onTransformError(failure(response));
    }

    /**
     * A non-2xx answer keeps its HTTP status; without a response the status is -1.
     */
    static ErrorBean failure(Response<String> response) {
        if (response.code() == -1) {
            Throwable e = response.getException();
            // The exception text follows a full-width colon only when there is one.
            return new ErrorBean(-1, "网络连接失败" + (e == null || e.getMessage() == null ? "" : "：" + e.getMessage()));
        }
        // An answer with code 500 becomes status 500 with the message 服务器异常（500）.
        return new ErrorBean(response.code(), "服务器异常（" + response.code() + "）");
    }

    public abstract void onTransformSuccess(String body);

    public abstract void onTransformError(ErrorBean error);
}
