/*
 * Checks mobile numbers against a fixed pattern.
 */
package com.lanvalor.ntocc.utils;

/**
 * 输入校验
 */
public class Validation {

    //11位大陆手机号
    public static boolean isMobile(String mobile) {
        // matches needs the whole string to fit the pattern, so 13800000000 passes and 12800000000
        // fails.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
