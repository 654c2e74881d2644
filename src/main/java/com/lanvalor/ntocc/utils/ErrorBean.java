package com.lanvalor.ntocc.utils;

import com.google.gson.Gson;

/**
 * status 和 msg：服务器信封里的业务状态与提示，网络失败时为 HTTP 状态（无响应为 -1）与说明
 */
public class ErrorBean {
    public int status;
    public String msg;

    public ErrorBean() {
    }

    public ErrorBean(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    /**
     * Parses the envelope {"status":..,"msg":..}; a body that is not such an object gives null.
     */
    static ErrorBean parse(String body) {
        try {
            return new Gson().fromJson(body, ErrorBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "ErrorBean{status=" + status + ", msg='" + msg + "'}";
    }
}
