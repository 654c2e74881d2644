package com.lanvalor.ntocc.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalor.ntocc.AppTest;
import com.lanvalor.ntocc.MainActivity;
import com.lanvalor.ntocc.R;
import com.lanvalor.ntocc.utils.MyPreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the collection-agreement records opened from the home screen's entry, which must pass the
 * driver's code D0001. With no records, layNoData shows and the list is hidden. With twelve
 * records, the list shows a first page of 10, loads 2 more, and reloads only the first page on
 * refresh. Tapping the first row opens a page whose URL holds that record's code.
 */
public class TheCollectingAgreementActivityTest extends AppTest {

    /** Opens the records from the home screen's entry, which passes the driver's own code. */
    private static TheCollectingAgreementActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_entries)).getChildAt(6).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("D0001", intent.getStringExtra("acceptCode"));
        return Robolectric.buildActivity(TheCollectingAgreementActivity.class, intent).setup().get();
    }

    @Test
    public void withoutRecordsTheEmptyViewShows() throws Exception {
        login();
        TheCollectingAgreementActivity a = open();
        waitFor(() -> a.layNoData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.recyclerView.getVisibility());
    }

    @Test
    public void recordsPageRefreshAndOpen() throws Exception {
        login();
        // Creates records for M0001; the waits below show twelve of them in the list.
        call("POST", "/api/order/batch-accept", "mainOrderCode=M0001&coalNumber=12&perWeight=1",
                MyPreferenceManager.getString("token", ""));
        TheCollectingAgreementActivity a = open();
        waitFor(() -> a.acceptListAdapter.getItemCount() == 10);
        a.refreshLayout.autoLoadMore();
        // Loading more appends the remaining 2 to the first 10.
        waitFor(() -> a.acceptListAdapter.getItemCount() == 12);
        a.refreshLayout.autoRefresh();
        // A refresh replaces the list with the first page only, so the count goes back to 10.
        waitFor(() -> a.acceptListAdapter.getItemCount() == 10);
        View row = a.recyclerView.getChildAt(0);
        assertEquals("代收人：张三", ((TextView) row.findViewById(R.id.tv_accept_name)).getText().toString());
        long t = SystemClock.uptimeMillis();
        // A down and an up event at (10, 10), 50 ms apart, land on the first row and act as a tap.
        a.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        a.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent page = shadowOf(a).getNextStartedActivity();
        // The first row is record A0012; the URL is also the assertion message, so a failure shows
        // it.
        assertTrue(page.getStringExtra("tupian"), page.getStringExtra("tupian").endsWith("/admin/#/collectionAgreement4Mobile?code=A0012&type=log"));
    }
}
