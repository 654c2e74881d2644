/*
 * RecyclerView holder that looks up each child view by id once and then returns it from a
 * SparseArray cache on later calls.
 */
package com.lanvalor.ntocc.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 通用 ViewHolder，按 id 缓存子控件
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * On the first call for an id, findViewById runs and its result is cached. A null result is
     * also stored, but since get returns null, the lookup simply runs again next time.
     */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
