/*
 * On KitKat and later, makes the status bar translucent so content is drawn underneath it.
 */
package com.config.base;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * 图片沉浸式状态栏：状态栏透明，内容延伸到状态栏下面
 */
public abstract class ImageTranslucentBarBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Turning fitsSystemWindows off keeps the root from padding itself below the bar.
            getRootView().setFitsSystemWindows(false);
        }
    }
}
