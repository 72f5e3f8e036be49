/*
 * Switches one data view between itself, an empty-state layout and an error layout with a retry
 * click, through CaseViewHelper.
 */
package com.config.utils.error_handle;

import android.view.View;
import android.widget.TextView;

import com.wellafen.heyi365.shop.R;

/**
 * 切换数据、空白和错误视图
 */
public class VaryViewHelper {

    private final ICaseViewHelper mHelper;

    public VaryViewHelper(View dataView) {
        mHelper = new CaseViewHelper(dataView);
    }

    public void showDataView() {
        mHelper.restoreLayout();
    }

    public void showEmptyView() {
        // Each call inflates a fresh empty layout, which replaces whatever view is currently
        // shown.
        mHelper.showCaseLayout(R.layout.vary_empty_view);
    }

    /** 显示错误信息，点击重试 */
    public void showErrorView(String msg, View.OnClickListener retry) {
        View view = mHelper.inflate(R.layout.vary_error_view);
        ((TextView) view.findViewById(R.id.m_vary_error_text)).setText(msg);
        // The whole error view is clickable, so a tap anywhere on it runs retry.
        view.setOnClickListener(retry);
        mHelper.showCaseLayout(view);
    }
}
