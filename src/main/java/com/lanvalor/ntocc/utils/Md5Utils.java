/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as 24 Base64
 * characters with no line break; a null argument throws NullPointerException.
 */
package com.lanvalor.ntocc.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要的 Base64
 */
public class Md5Utils {

    public static String getBase64(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
