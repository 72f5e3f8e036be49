/*
 * ViewPager page transformer that scales pages down to 0.85 and fades them to 0.5 as they move one
 * page away from centre.
 */
package com.config.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 离开中间的页面缩小并变淡
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {
        // The offset is clamped to 1. For example, position -0.5 gives offset 0.5, scale 0.925 and
        // alpha 0.75.
        float offset = Math.min(Math.abs(position), 1);
        float scale = 1 - (1 - MIN_SCALE) * offset;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(1 - (1 - MIN_ALPHA) * offset);
    }
}
