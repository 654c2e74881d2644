// Stand-in for the jaaksi PickerView library: hears confirm/cancel of a picker dialog.
package org.jaaksi.pickerview.dialog;

public interface OnPickerChooseListener {
    /** false keeps the dialog open. */
    boolean onConfirm();

    void onCancel();
}
