package com.lanvalor.ntocc.view;

import android.content.Context;
import android.view.View;

import com.lanvalor.ntocc.R;

/**
 * 授权提醒对话框：确定后去授权
 */
public class ShouQuanDialog extends MyDialog {

    public ShouQuanDialog(Context context, int theme, String title, String message, View.OnClickListener confirmListener) {
        super(context, theme, R.layout.dialog_shouquan, title, message, confirmListener, null);
    }
}
