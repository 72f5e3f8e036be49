/*
 * Centred text row showing a loading message, used as the footer while the next page loads.
 */
package com.config.utils.adapter.recyclerviewadapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 加载下一页时显示在列表底部
 */
public class LoadMoreView extends TextView {

    public LoadMoreView(Context context) {
        super(context);
        setText("正在加载…");
        setGravity(Gravity.CENTER);
        // 12dp converted to pixels; for example, density 2 gives 24px of padding on each side.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
    }
}
