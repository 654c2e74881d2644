/*
 * Filters an EditText's content after each change according to a PropertysBean. The rules run in
 * order: an optional per-character regex, then a type rule for "int", "float" or any other type,
 * then a maximum length. The constructor also switches numeric fields to a number keyboard.
 * afterTextChanged rebuilds the text character by character and writes it back only when something
 * was removed.
 */
package com.lanvalor.ntocc.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.lanvalor.ntocc.bean.PropertysBean;

/**
 * 按 PropertysBean 规则限制输入：类型（整数/小数/文本）、正则、最大长度
 */
public class MySpecificationTextWatcher implements TextWatcher {

    private final Context context;
    private final PropertysBean bean;
    private final EditText editText;

    public MySpecificationTextWatcher(Context context, PropertysBean bean, EditText editText) {
        this.context = context;
        this.bean = bean;
        this.editText = editText;
        //数字输入弹数字键盘
        if (bean.isNumber()) {
            // "float" adds the decimal flag so the keyboard offers a dot; any other numeric type
            // gets digits only.
            editText.setInputType("float".equals(bean.getType())
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        }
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
        StringBuilder sb = new StringBuilder();
        boolean hasDot = false;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String ch = String.valueOf(c);
            // The regex is matched against each single character, not the whole text. It runs
            // before the type rule, so a dot in a float field must match it too.
            if (!TextUtils.isEmpty(bean.getRegex()) && !ch.matches(bean.getRegex())) {
                continue;
            }
            if ("int".equals(bean.getType())) {
                if (!Character.isDigit(c)) {
                    continue;
                }
            } else if ("float".equals(bean.getType())) {
                // Only the first dot is kept: "1.2.3a" becomes "1.23".
                if (c == '.' && !hasDot) {
                    hasDot = true;
                } else if (!Character.isDigit(c)) {
                    continue;
                }
            } else if (Character.isWhitespace(c) || Character.isISOControl(c) || Character.isSurrogate(c)) {
                //文本去掉空白、控制字符和表情
                continue;
            }
            sb.append(c);
        }
        String fixed = sb.toString();
        // A length of zero or less means no limit; surplus characters are cut after filtering and
        // a toast reports the limit.
        if (bean.getLength() > 0 && fixed.length() > bean.getLength()) {
            fixed = fixed.substring(0, bean.getLength());
            Toast.makeText(context, "最多输入" + bean.getLength() + "个字符", Toast.LENGTH_SHORT).show();
        }
        if (!fixed.equals(str)) {
            // The rewrite triggers afterTextChanged again, which produces the same text and stops.
            editText.setText(fixed);
            editText.setSelection(fixed.length());
        }
    }
}
