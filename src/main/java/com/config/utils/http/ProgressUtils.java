/*
 * Shows a title-less dialog with the progress layout and dismisses it later.
 */
package com.config.utils.http;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.wellafen.heyi365.shop.R;

/**
 * 请求时的等待框
 */
public class ProgressUtils {

    private Dialog mDialog;

    public void showDialog(Activity activity) {
        // Each call creates a new dialog and overwrites the reference, so dismissDialog reaches
        // only the most recent one.
        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_progress);
        mDialog.show();
    }

    public void dismissDialog() {
        // Safe to call before any showDialog or twice in a row, because of the null and isShowing
        // checks.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
