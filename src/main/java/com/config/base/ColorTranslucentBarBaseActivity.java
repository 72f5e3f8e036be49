/*
 * On Lollipop and later, colours the status bar and lets the root view fit system windows, so
 * content starts below the bar.
 */
package com.config.base;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.wellafen.heyi365.shop.R;

/**
 * 颜色沉浸式状态栏：状态栏着色，根视图留在状态栏下方
 */
public abstract class ColorTranslucentBarBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_42aef2));
            // This runs after super.onCreate has set the layout, so getRootView can find its view.
            getRootView().setFitsSystemWindows(true);
        }
    }
}
