/*
 * Follows the same flow as MyStringCallback, except that a status-200 answer is handed over as the
 * parsed ErrorBean instead of the raw body.
 */
package com.lanvalor.ntocc.utils;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

/**
 * 与 MyStringCallback 相同，但成功时交出由响应体解析出的 ErrorBean（调用方只提示其 msg）
 */
public abstract class MyStringTestback implements Callback<String> {

    @Override
    public void onSuccess(Response<String> response) {
        ErrorBean bean = ErrorBean.parse(response.body());
        if (bean == null) {
            onTransformError(new ErrorBean(response.code(), "数据解析失败"));
        } else if (bean.status == 200) {
            onTransformSuccess(bean);
        } else {
            onTransformError(bean);
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Reusing MyStringCallback.failure keeps network and HTTP error messages identical in both
        // callbacks.
        onTransformError(MyStringCallback.failure(response));
    }

    public abstract void onTransformSuccess(ErrorBean bean);

    public abstract void onTransformError(ErrorBean error);
}
