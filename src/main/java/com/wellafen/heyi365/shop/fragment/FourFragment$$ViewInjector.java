/*
 * Binds the finance screen's title bar, tab strip, pager, coordinator layout and refresh layout
 * into a FourFragment's fields. ButterKnife.inject calls inject after the layout is inflated, and
 * ButterKnife.reset calls reset when the view is destroyed. Every view is required, so a layout
 * missing any of these ids fails at inject time.
 */
package com.wellafen.heyi365.shop.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.config.utils.SwipeRefreshLayoutUtil;
import com.config.utils.viewpagesliding.PagerSlidingTabStrip;
import com.wellafen.heyi365.shop.R;

public class FourFragment$$ViewInjector<T extends FourFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is followed by a cast to the field's own type. A view of the wrong class for its
   * id fails here, not later when the field is used.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_back, "field 'mTitleBack'");
    target.mTitleBack = finder.castView(view, R.id.m_title_back, "field 'mTitleBack'");
    view = finder.findRequiredView(source, R.id.m_title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.m_title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.m_fragment_four_tabs, "field 'mFragmentFourTabs'");
    target.mFragmentFourTabs = finder.castView(view, R.id.m_fragment_four_tabs, "field 'mFragmentFourTabs'");
    view = finder.findRequiredView(source, R.id.m_fragment_four_content_pager, "field 'mFragmentFourContentPager'");
    target.mFragmentFourContentPager = finder.castView(view, R.id.m_fragment_four_content_pager, "field 'mFragmentFourContentPager'");
    view = finder.findRequiredView(source, R.id.m_fragment_four_coordinatorlayout, "field 'mFragmentFourCoordinatorLayout'");
    target.mFragmentFourCoordinatorLayout = finder.castView(view, R.id.m_fragment_four_coordinatorlayout, "field 'mFragmentFourCoordinatorLayout'");
    // This id has a lower-case L in swiperefreshLayout, so any rename in the layout must keep the
    // same spelling.
    view = finder.findRequiredView(source, R.id.m_fragment_four_swiperefreshLayout, "field 'mFSwipeRefreshLayout'");
    target.mFSwipeRefreshLayout = finder.castView(view, R.id.m_fragment_four_swiperefreshLayout, "field 'mFSwipeRefreshLayout'");
  }

  /**
   * All six fields are nulled, which leaves them unusable until the next inject.
   */
  @Override public void reset(T target) {
    target.mTitleBack = null;
    target.mTitleText = null;
    target.mFragmentFourTabs = null;
    target.mFragmentFourContentPager = null;
    target.mFragmentFourCoordinatorLayout = null;
    target.mFSwipeRefreshLayout = null;
  }
}
