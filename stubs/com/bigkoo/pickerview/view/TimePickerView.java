// Stand-in for the Android-PickerView library: date/time wheels (year..second) in a dialog.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Shows a wheel for each field type[] turns on (year, month, day, hour, minute, second); hidden
 * fields keep the value they had. A day past the month's end is taken as its last day.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        super(context);
        this.listener = listener;
        this.type = type;
    }

    private int shown(int i) {
        int v = date.get(FIELDS[i]);
        return FIELDS[i] == Calendar.MONTH ? v + 1 : v;
    }

    @Override
    protected View createContent() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (type == null || (i < type.length && type[i])) {
                int from = RANGES[i][0];
                String[] values = new String[RANGES[i][1] - from + 1];
                for (int k = 0; k < values.length; k++) {
                    values[k] = String.valueOf(from + k);
                }
                wheels[i] = wheel(context, row, values, shown(i) - from);
            }
        }
        return row;
    }

    @Override
    protected void onConfirm(View content) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = wheels[i] == null ? shown(i) : wheels[i].getValue() + RANGES[i][0];
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(v[0], v[1] - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(v[2], c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        c.set(Calendar.HOUR_OF_DAY, v[3]);
        c.set(Calendar.MINUTE, v[4]);
        c.set(Calendar.SECOND, v[5]);
        date.setTime(c.getTime());
        listener.onTimeSelect(c.getTime(), content);
    }
}
