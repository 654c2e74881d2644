// Stand-in for the jaaksi PickerView library: a picker whose wheels sit in one LinearLayout.
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.dialog.IPickerDialog;

/** Subclasses add their wheels to view() and commit the choice in onConfirm(). */
public abstract class BasePicker {
    private final LinearLayout view;
    private final IPickerDialog dialog;
    private boolean created;

    protected BasePicker(Context context, IPickerDialog dialog) {
        view = new LinearLayout(context);
        this.dialog = dialog;
    }

    public LinearLayout view() {
        return view;
    }

    /** No subclass here adds wheels, so none can be mid-scroll: a choice can always be made. */
    public boolean canSelected() {
        return true;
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
