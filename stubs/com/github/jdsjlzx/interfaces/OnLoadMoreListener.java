// Stand-in for the LRecyclerView library: listener for LRecyclerView.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
