/*
 * Checks a card number with the Luhn checksum and reports the result as the string "true" or
 * "false".
 */
package com.lanvalor.ntocc.utils;

/**
 * 银行卡号校验（Luhn）
 */
public class yinhang {

    //通过返回 "true"，否则 "false"
    public static String luhmCheck(String cardNo) {
        // Empty input and any non-digit character fail at once.
        if (cardNo == null || !cardNo.matches("\\d+")) {
            return "false";
        }
        int sum = 0;
        // k counts from the rightmost digit; every second digit is doubled, with 9 taken off
        // results above 9. For example, 79927398713 sums to 70 and passes.
        for (int i = cardNo.length() - 1, k = 0; i >= 0; i--, k++) {
            int n = cardNo.charAt(i) - '0';
            if (k % 2 == 1) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
        }
        return sum % 10 == 0 ? "true" : "false";
    }
}
