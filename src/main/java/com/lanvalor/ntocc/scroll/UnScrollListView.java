/*
 * A ListView that measures to the full height of all its rows, so it does not scroll by itself
 * inside a scrolling parent.
 */
package com.lanvalor.ntocc.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class UnScrollListView extends ListView {
    public UnScrollListView(Context context) {
        super(context);
    }

    public UnScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }

    /**
     * 设置不滚动
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

         // AT_MOST with a very large size lets the list take the height of every row. The shift
         // keeps 536870911 inside the size bits of a measure spec.
         super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>> 2, MeasureSpec.AT_MOST));

    }

}
