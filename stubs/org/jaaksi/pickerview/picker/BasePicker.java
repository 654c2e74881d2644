// Stand-in for the jaaksi PickerView library: a picker whose wheels sit in one LinearLayout.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.HashSet;
import java.util.Set;

import org.jaaksi.pickerview.dialog.IPickerDialog;

/**
 * Subclasses add their wheels to view(), watched by scrollWatcher so that canSelected() is false
 * while one still moves, and commit the choice in onConfirm().
 */
public abstract class BasePicker {
    private final LinearLayout view;
    private final IPickerDialog dialog;
    private boolean created;
    private final Set<NumberPicker> moving = new HashSet<>();

    protected final NumberPicker.OnScrollListener scrollWatcher = new NumberPicker.OnScrollListener() {
        @Override
        public void onScrollStateChange(NumberPicker picker, int state) {
            if (state == SCROLL_STATE_IDLE) {
                moving.remove(picker);
            } else {
                moving.add(picker);
            }
        }
    };

    protected BasePicker(Context context, IPickerDialog dialog) {
        view = new LinearLayout(context);
        this.dialog = dialog;
    }

    public LinearLayout view() {
        return view;
    }

    public boolean canSelected() {
        return moving.isEmpty();
    }

    public abstract void onConfirm();

    public void show() {
        if (!created) {
            created = true;
            dialog.onCreate(this);
        }
        dialog.showDialog();
    }
}
