/*
 * Makes MyDialog's six-argument constructor public so callers can handle the cancel button; a null
 * cancel listener still falls back to dismissing.
 */
package com.lanvalor.ntocc.view;

import android.content.Context;
import android.view.View;

/**
 * 确认对话框，取消键由调用方处理
 */
public class MyDialogtwo extends MyDialog {

    public MyDialogtwo(Context context, int theme, String title, String message,
                       View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        super(context, theme, title, message, confirmListener, cancelListener);
    }
}
