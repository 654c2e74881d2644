/*
 * Province entry that maps only its code.
 */
package com.lanvalor.ntocc.bean;

/**
 * 省份
 */
public class ProvinceModel {

    private String code;

    public String getCode() {
        return code;
    }
}
