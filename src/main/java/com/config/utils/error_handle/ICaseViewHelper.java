/*
 * Contract for showing a substitute layout, given by resource id or View, in place of the data
 * view, and restoring it.
 */
package com.config.utils.error_handle;

import android.content.Context;
import android.view.View;

public interface ICaseViewHelper {

    View getDataView();
    void showCaseLayout(int layoutType);
    void showCaseLayout(View view);
    void restoreLayout();
    Context getContext();
    View inflate(int layoutResId);
    View getCurrentView();
}
