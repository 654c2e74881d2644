package com.lanvalor.ntocc.nice_spinner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Base of the dropdown adapters: each row is a TextView with the item's text; mSelectedIndex is
 * the entry hidden from the dropdown.
 */
public abstract class NiceSpinnerBaseAdapter extends BaseAdapter {

  private final Context mContext;
  int mSelectedIndex;

  public NiceSpinnerBaseAdapter(Context context) {
    mContext = context;
  }

  public abstract Object getItemInDataset(int position);

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
    int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
    textView.setPadding(padding, padding, padding, padding);
    textView.setText(String.valueOf(getItem(position)));
    return textView;
  }
}
