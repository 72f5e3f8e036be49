/*
 * Subclass of the library's refresh recycler view that has only the two-argument constructor used
 * by layout inflation.
 */
package com.config.utils.adapter.recyclerviewadapter;

import android.content.Context;
import android.util.AttributeSet;

import cn.iwgang.familiarrecyclerview.FamiliarRefreshRecyclerView;

/**
 * 可在布局中使用的下拉刷新、上拉加载更多的竖向列表
 */
public class FamiliarRefreshRecyclerViewUtil extends FamiliarRefreshRecyclerView {

    public FamiliarRefreshRecyclerViewUtil(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
