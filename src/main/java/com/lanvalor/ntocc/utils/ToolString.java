/*
 * Tests for a null or zero-length string; whitespace-only text counts as not empty.
 */
package com.lanvalor.ntocc.utils;

/**
 * 字符串工具
 */
public class ToolString {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
