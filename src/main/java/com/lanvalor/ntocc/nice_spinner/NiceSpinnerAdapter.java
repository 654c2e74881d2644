/*
 * Adapts a list so the spinner's dropdown leaves out the selected item: n items give n-1 rows.
 * Rows at or after the inherited mSelectedIndex move up one; with index 2, row 2 shows item 3.
 */
package com.lanvalor.ntocc.nice_spinner;

import android.content.Context;

import java.util.List;

public class NiceSpinnerAdapter<T> extends NiceSpinnerBaseAdapter {

  private final List<T> mItems;

  public NiceSpinnerAdapter(Context context, List<T> items) {
    super(context);
    mItems = items;
  }

  @Override
  public int getCount() {
    return mItems.size() - 1;
  }

  @Override
  public T getItem(int position) {
    if (position >= mSelectedIndex) {
      return mItems.get(position + 1);
    } else {
      return mItems.get(position);
    }
  }

  @Override
  public T getItemInDataset(int position) {
    return mItems.get(position);
  }
}
