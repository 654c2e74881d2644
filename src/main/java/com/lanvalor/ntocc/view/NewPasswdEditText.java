/*
 * Masks typed characters with the password transformation, whichever constructor creates the view.
 */
package com.lanvalor.ntocc.view;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 密码输入框（密文显示）
 */
public class NewPasswdEditText extends EditText {

    public NewPasswdEditText(Context context) {
        this(context, null);
    }

    public NewPasswdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it replaces any transformation applied from XML attributes; getText
        // still returns the plain text.
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
