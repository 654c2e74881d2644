package com.lanvalor.ntocc.nice_spinner;

import android.content.Context;
import android.widget.ListAdapter;

/**
 * Wraps another ListAdapter and hides its selected item. Count is the base count minus one, and
 * rows at or after mSelectedIndex read the next base item. getItemInDataset reads by the unshifted
 * base position.
 */
public class NiceSpinnerAdapterWrapper extends NiceSpinnerBaseAdapter {

  private final ListAdapter mBaseAdapter;

  public NiceSpinnerAdapterWrapper(Context context, ListAdapter baseAdapter) {
    super(context);
    mBaseAdapter = baseAdapter;
  }

  @Override
  public int getCount() {
    return mBaseAdapter.getCount() - 1;
  }

  @Override
  public Object getItem(int position) {
    if (position >= mSelectedIndex) {
      return mBaseAdapter.getItem(position + 1);
    } else {
      return mBaseAdapter.getItem(position);
    }
  }

  @Override
  public Object getItemInDataset(int position) {
    return mBaseAdapter.getItem(position);
  }

}
