/*
 * Checks that both NiceSpinner adapters hide the selected entry from the dropdown: the one built
 * over a list and the wrapper over an ArrayAdapter. The dataset lookup still reads every entry.
 */
package com.lanvalor.ntocc.nice_spinner;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanvalor.ntocc.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class NiceSpinnerTest extends AppTest {

    @Test
    public void theDropdownHidesTheSelectedEntry() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> sorts = Arrays.asList("默认排序", "距离最近", "评分最高");
        NiceSpinnerBaseAdapter[] adapters = {new NiceSpinnerAdapter<>(context, sorts),
                new NiceSpinnerAdapterWrapper(context, new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, sorts))};
        for (NiceSpinnerBaseAdapter adapter : adapters) {
            // With entry 1 selected, three entries show as two: position 0 shows entry 0 and
            // position 1 skips to entry 2, while getItemInDataset(1) still returns entry 1.
            adapter.mSelectedIndex = 1;
            assertEquals(2, adapter.getCount());
            assertEquals("默认排序", ((TextView) adapter.getView(0, null, null)).getText().toString());
            assertEquals("评分最高", ((TextView) adapter.getView(1, null, null)).getText().toString());
            assertEquals("距离最近", adapter.getItemInDataset(1));
        }
    }
}
