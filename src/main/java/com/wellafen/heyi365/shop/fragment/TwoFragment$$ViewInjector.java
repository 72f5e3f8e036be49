/*
 * Binds TwoFragment's five view fields to the views with matching ids in an inflated layout, and
 * nulls them again on reset. TwoFragment's onCreateView starts the binding through
 * ButterKnife.inject and its onDestroyView starts the reset.
 */
package com.wellafen.heyi365.shop.fragment;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.config.utils.viewpagesliding.PagerSlidingTabStrip;
import com.wellafen.heyi365.shop.R;

public class TwoFragment$$ViewInjector<T extends TwoFragment> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up as a required view, so a layout without one of these ids stops the
   * binding before that field is set. castView then gives the view the field's declared type and
   * uses the quoted field name in its error text.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_back, "field 'mTitleBack'");
    target.mTitleBack = finder.castView(view, R.id.m_title_back, "field 'mTitleBack'");
    view = finder.findRequiredView(source, R.id.m_title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.m_title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.m_fragment_two_tabs, "field 'mFragmentTwoTabs'");
    target.mFragmentTwoTabs = finder.castView(view, R.id.m_fragment_two_tabs, "field 'mFragmentTwoTabs'");
    view = finder.findRequiredView(source, R.id.m_fragment_two_content_pager, "field 'mFragmentTwoContentPager'");
    target.mFragmentTwoContentPager = finder.castView(view, R.id.m_fragment_two_content_pager, "field 'mFragmentTwoContentPager'");
    view = finder.findRequiredView(source, R.id.m_fragment_two_general_layout, "field 'mFragmentTwoGeneralLayout'");
    target.mFragmentTwoGeneralLayout = finder.castView(view, R.id.m_fragment_two_general_layout, "field 'mFragmentTwoGeneralLayout'");
  }

  /**
   * Clears the same five fields that inject sets, so the fragment holds no references to a
   * destroyed view hierarchy.
   */
  @Override public void reset(T target) {
    target.mTitleBack = null;
    target.mTitleText = null;
    target.mFragmentTwoTabs = null;
    target.mFragmentTwoContentPager = null;
    target.mFragmentTwoGeneralLayout = null;
  }
}
