/*
 * Keeps an EditText's text a valid amount while typing: a leading dot gets a 0 in front of it, and
 * digits past the second decimal place are cut.
 */
package com.lanvalor.ntocc.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额/重量输入：最多两位小数，以 "." 开头时补 "0"
 */
public class MoneyTextWatcher implements TextWatcher {

    private static final int DIGITS = 2;
    private final EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        String fixed = str;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        int dot = fixed.indexOf(".");
        // Only the first dot counts: "12.345" has its dot at index 2 and 3 decimals, so it becomes
        // "12.34".
        if (dot >= 0 && fixed.length() - 1 - dot > DIGITS) {
            fixed = fixed.substring(0, dot + DIGITS + 1);
        }
        if (!fixed.equals(str)) {
            // setText re-enters afterTextChanged, but the fixed text then passes unchanged and the
            // recursion stops; the cursor is moved to the end.
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
