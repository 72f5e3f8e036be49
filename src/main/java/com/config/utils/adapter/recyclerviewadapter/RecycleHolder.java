/*
 * RecyclerView holder that caches child views by id after the first findViewById on the item view.
 */
package com.config.utils.adapter.recyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * RecyclerView通用ViewHolder
 */
public class RecycleHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecycleHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cache lives as long as the holder, and a missing id stores null, so it is searched again
     * on every call.
     */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /**
     * Throws ClassCastException when the id does not name a TextView. Returns the holder so calls
     * can be chained.
     */
    public RecycleHolder setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
