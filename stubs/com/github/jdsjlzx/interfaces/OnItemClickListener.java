// Stand-in for the LRecyclerView library: row click listener of LRecyclerViewAdapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position indexes the wrapped adapter. */
    void onItemClick(View view, int position);
}
