/*
 * Builds a title-and-message dialog from one layout with confirm and cancel buttons. The public
 * constructor passes a null cancel listener, which makes cancel simply dismiss. Subclasses in this
 * package use the second constructor to supply their own.
 */
package com.lanvalor.ntocc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.ntocc.R;

/**
 * 确认对话框：标题、内容、取消/确定
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int theme, String title, String message, View.OnClickListener confirmListener) {
        this(context, theme, title, message, confirmListener, null);
    }

    //cancelListener 为空时取消键只关闭对话框
    MyDialog(Context context, int theme, String title, String message,
             View.OnClickListener confirmListener, View.OnClickListener cancelListener) {
        super(context, theme);
        setContentView(R.layout.dialog_my);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
        // Confirm runs only the given listener, so that listener must dismiss the dialog if it
        // should close.
        findViewById(R.id.dialog_confirm).setOnClickListener(confirmListener);
        // A non-null cancelListener replaces dismissal entirely, so it too must dismiss when
        // needed.
        if (cancelListener != null) {
            findViewById(R.id.dialog_cancel).setOnClickListener(cancelListener);
        } else {
            findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
