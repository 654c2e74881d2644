// Stand-in for the Android-PickerView library: one or two linked option wheels in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * The second wheel shows the sub-list of the item chosen on the first; the listener gets the
 * indices (0 for a level not in use).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1;
    private List<List<T>> options2;
    private int selected1;
    private int selected2;
    private NumberPicker wheel1;
    private NumberPicker wheel2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        this.options1 = options1;
        this.options2 = options2;
        selected1 = 0;
        selected2 = 0;
    }

    private static String[] names(List<?> list) {
        String[] s = new String[list == null ? 0 : list.size()];
        for (int i = 0; i < s.length; i++) {
            s[i] = String.valueOf(list.get(i));
        }
        return s;
    }

    private List<T> sub(int i) {
        return options2 == null || i >= options2.size() ? null : options2.get(i);
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(context);
        wheel1 = wheel(context, row, names(options1), selected1);
        wheel2 = null;
        if (options2 != null) {
            wheel2 = wheel(context, row, names(sub(wheel1.getValue())), selected2);
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setValues(wheel2, names(sub(newVal)), 0);
                }
            });
        }
        return row;
    }

    @Override
    protected void onConfirm(View content) {
        if (options1 == null || options1.isEmpty()) {
            return;
        }
        selected1 = wheel1.getValue();
        selected2 = wheel2 == null ? 0 : wheel2.getValue();
        listener.onOptionsSelect(selected1, selected2, 0, content);
    }
}
