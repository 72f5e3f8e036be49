package com.config.utils.error_handle;

import java.util.List;

/**
 * T is the element type of the lists passed to the callbacks. onLoadMoreError and onNoMore receive
 * a list, while onLoadError does not.
 */
public interface IViewResponse<T> {
    /**
     * 显示加载
     */
    public void showLoadingView();

    /**
     * 显示错误的页面
     */
    public void showErrorView();

    /**
     * 显示空的页面
     */
    public void showEmptyView();

    public void showEmptyView(String title);

    /**
     * 显示数据的页面
     */
    public void showDataView();

    /**
     * 加载数据成功
     * @param datas
     */
    void onLoadSuccess(List<T> datas);

    /**
     * 加载数据失败
     */
    public void onLoadError();

    /**
     * 上拉加载更多失败
     * @param datas
     */
    public void onLoadMoreError(List<T> datas);

    /**
     * 没有更多数据
     * @param datas
     */
    public void onNoMore(List<T> datas);

}
