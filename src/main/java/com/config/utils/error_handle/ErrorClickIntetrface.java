/*
 * Callback that ErrorListener invokes when an error view is clicked.
 */
package com.config.utils.error_handle;

public interface ErrorClickIntetrface {
    /**
     * 点击，或者滑动，可重新去更新数据
     */
    public void onErrorClick();
}
