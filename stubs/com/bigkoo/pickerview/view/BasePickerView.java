// Stand-in for the Android-PickerView library: shows a picker as a plain confirm/cancel dialog.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public abstract class BasePickerView {
    protected final Context context;
    protected String title;

    protected BasePickerView(Context context) {
        this.context = context;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    /** The wheels, built afresh for each show(). */
    protected abstract View createContent();

    /** Confirm was pressed; content is what createContent() returned. */
    protected abstract void onConfirm(View content);

    protected static NumberPicker wheel(Context context, LinearLayout parent, String[] values, int value) {
        NumberPicker p = new NumberPicker(context);
        setValues(p, values, value);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    protected static void setValues(NumberPicker p, String[] values, int value) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(Math.max(values.length - 1, 0));
        p.setDisplayedValues(values.length == 0 ? new String[]{""} : values);
        p.setValue(Math.max(0, Math.min(value, values.length - 1)));
    }

    public void show() {
        final View content = createContent();
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onConfirm(content);
                    }
                })
                .show();
    }
}
