/*
 * Read-only record of an acceptance agreement, holding its code, the accepting party's name and
 * the creation time, all kept as strings.
 */
package com.lanvalor.ntocc.bean;

/**
 * 代收协议记录
 */
public class AcceptBean {

    private String code;
    private String acceptName;
    private String createTime;

    public String getCode() {
        return code;
    }

    public String getAcceptName() {
        return acceptName;
    }

    public String getCreateTime() {
        return createTime;
    }
}
