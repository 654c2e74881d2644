/*
 * Checks PickerDialog as the bottom-sheet host of a jaaksi picker. Showing the picker puts its
 * view third in the sheet, under the button bar. Confirm calls the listener, then the picker's
 * onConfirm, and closes the sheet. Cancel calls onCancel and closes it, and the sheet can be shown
 * again in between.
 */
package com.lanvalor.ntocc.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.lanvalor.ntocc.AppTest;

import org.jaaksi.pickerview.dialog.OnPickerChooseListener;
import org.jaaksi.pickerview.picker.BasePicker;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PickerDialogTest extends AppTest {

    @Test
    public void aPickerShowsInTheBottomDialogThatConfirmsAndCancels() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> heard = new ArrayList<>();
        PickerDialog dialog = new PickerDialog();
        // An anonymous picker that records its own onConfirm, so its order against the listener
        // can be checked.
        BasePicker picker = new BasePicker(activity, dialog) {
            @Override
            public void onConfirm() {
                heard.add("picked");
            }
        };
        dialog.setOnPickerChooseListener(new OnPickerChooseListener() {
            @Override
            public boolean onConfirm() {
                heard.add("confirm");
                // Returns true; with that answer the confirm goes on to the picker and the sheet
                // closes.
                return true;
            }

            @Override
            public void onCancel() {
                heard.add("cancel");
            }
        });
        picker.show();
        // the picker's wheels sit under the bar of the bottom sheet
        assertEquals(picker.view(), ((ViewGroup) dialog.getBtnConfirm().getParent().getParent()).getChildAt(2));
        dialog.getBtnConfirm().performClick();
        assertFalse(dialog.getDialog().isShowing());
        // The same dialog shows again after a confirm, so closing it does not end its use.
        picker.show();
        assertTrue(dialog.getDialog().isShowing());
        dialog.getBtnCancel().performClick();
        assertFalse(dialog.getDialog().isShowing());
        // The listener hears the confirm before the picker's own onConfirm, and cancel reaches
        // only the listener.
        assertEquals("[confirm, picked, cancel]", heard.toString());
    }
}
