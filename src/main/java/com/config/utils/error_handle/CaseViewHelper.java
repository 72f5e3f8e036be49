/*
 * Swaps whichever view currently sits in the data view's slot for another view, at the same index
 * and with the data view's layout params. mCurrentView records what sits there now, and
 * restoreLayout puts the data view back through the same path.
 */
package com.config.utils.error_handle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在数据视图所在的位置换上状态视图，或换回数据视图
 */
public class CaseViewHelper implements ICaseViewHelper {

    private final View mDataView;
    private View mCurrentView;

    public CaseViewHelper(View dataView) {
        mDataView = dataView;
        mCurrentView = dataView;
    }

    @Override
    public View getDataView() {
        return mDataView;
    }

    @Override
    public void showCaseLayout(int layoutType) {
        showCaseLayout(inflate(layoutType));
    }

    @Override
    public void showCaseLayout(View view) {
        // Showing the view already in place does nothing, so restoreLayout is a no-op while the
        // data view is shown.
        if (view == mCurrentView) {
            return;
        }
        // The current view must already be attached to a ViewGroup, or getParent returns null and
        // this throws.
        ViewGroup parent = (ViewGroup) mCurrentView.getParent();
        int index = parent.indexOfChild(mCurrentView);
        parent.removeViewAt(index);
        // Reusing the data view's layout params makes the replacement fill the same place in the
        // parent.
        parent.addView(view, index, mDataView.getLayoutParams());
        mCurrentView = view;
    }

    @Override
    public void restoreLayout() {
        showCaseLayout(mDataView);
    }

    @Override
    public Context getContext() {
        return mDataView.getContext();
    }

    @Override
    public View inflate(int layoutResId) {
        // Inflating with a null root discards the XML root's layout params; the data view's params
        // are applied when the view is shown.
        return LayoutInflater.from(getContext()).inflate(layoutResId, null);
    }

    @Override
    public View getCurrentView() {
        return mCurrentView;
    }
}
