/*
 * Fragment base class that runs initView and then lazyLoad each time the page becomes visible
 * while attached. A page made visible before it is attached gets only initView, once the activity
 * is created.
 */
package com.wellafen.heyi365.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * ViewPager里的页面：每次成为可见页时先initView再lazyLoad
 */
public abstract class BaseFragment extends Fragment {

    protected boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // setUserVisibleHint can arrive before the fragment is attached; isAdded defers that case
        // to onActivityCreated.
        if (isVisible && isAdded()) {
            initView();
            // initView runs first so lazyLoad can use the views it prepares. Both run again every
            // time the page is shown.
            lazyLoad();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 添加之前就成为可见页的，到这里才能initView；lazyLoad已在onCreateView里调用
        if (isVisible) {
            initView();
        }
    }

    protected abstract void initView();

    protected abstract void lazyLoad();
}
