/*
 * Confirmation dialog whose confirm button reads 去授权 instead of the layout's text. Cancel just
 * dismisses, because it uses MyDialog's public constructor.
 */
package com.lanvalor.ntocc.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.ntocc.R;

/**
 * 授权提醒对话框：确定后去授权
 */
public class ShouQuanDialog extends MyDialog {

    public ShouQuanDialog(Context context, int theme, String title, String message, View.OnClickListener confirmListener) {
        super(context, theme, title, message, confirmListener);
        ((TextView) findViewById(R.id.dialog_confirm)).setText("去授权");
    }
}
