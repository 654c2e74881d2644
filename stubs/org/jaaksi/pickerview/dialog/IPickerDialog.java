// Stand-in for the jaaksi PickerView library: the dialog a picker is shown in.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {
    /** Called once, the first time the picker is shown; picker.view() holds the wheels. */
    void onCreate(BasePicker picker);

    void showDialog();
}
