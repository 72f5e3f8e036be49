/*
 * Turns a click on any View into a call to the wrapped ErrorClickIntetrface's onErrorClick, so
 * error layouts can start a reload.
 */
package com.config.utils.error_handle;

import android.view.View;

public class ErrorListener implements View.OnClickListener {
    private ErrorClickIntetrface errorClickIntetrface;
    public ErrorListener(ErrorClickIntetrface errorClickIntetrface) {
        this.errorClickIntetrface = errorClickIntetrface;
    }
    @Override
    public void onClick(View view) {
        errorClickIntetrface.onErrorClick();
    }

}
