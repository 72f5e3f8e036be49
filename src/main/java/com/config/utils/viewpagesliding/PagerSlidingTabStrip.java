/*
 * Tab strip that shows the selected tab's title in one colour and the others in the strip's text
 * colour. It keeps the pager passed to setViewPager so that setSelectedTextColor can colour the
 * current tab at once and then recolour on each page change.
 */
package com.config.utils.viewpagesliding;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 选中的标签标题显示为指定颜色
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    private ViewPager mPager;
    private int mSelectedTextColor;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        // setViewPager must come before setSelectedTextColor, which reads mPager and throws if it
        // is still null.
        mPager = pager;
        super.setViewPager(pager);
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        // This replaces any page-change listener set on the strip earlier.
        setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateSelected(position);
            }
        });
        updateSelected(mPager.getCurrentItem());
    }

    private void updateSelected(int position) {
        // The strip's first child is taken as the tab container, and each tab must be a TextView
        // or the cast throws.
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? mSelectedTextColor : getTextColor());
        }
    }
}
