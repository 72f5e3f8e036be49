/*
 * Binds four views of ThreeFragment's layout into its fields and clears them again; inject runs
 * once the layout is inflated, and reset runs when the fragment drops its view, so no old views
 * stay referenced.
 */
package com.wellafen.heyi365.shop.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.config.utils.viewpagesliding.PagerSlidingTabStrip;
import com.wellafen.heyi365.shop.R;

public class ThreeFragment$$ViewInjector<T extends com.wellafen.heyi365.shop.fragment.ThreeFragment> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws, quoting the field text, if the id is absent, so each of the
		// four ids must exist in the layout being bound.
		view = finder.findRequiredView(source, R.id.m_title_back, "field 'mTitleBack'");
		target.mTitleBack = finder.castView(view, R.id.m_title_back, "field 'mTitleBack'");
		view = finder.findRequiredView(source, R.id.m_title_text, "field 'mTitleText'");
		target.mTitleText = finder.castView(view, R.id.m_title_text, "field 'mTitleText'");
		view = finder.findRequiredView(source, R.id.m_fragment_three_tabs, "field 'mFragmentThreeGeneralTabs'");
		target.mFragmentThreeGeneralTabs = finder.castView(view, R.id.m_fragment_three_tabs,
				"field 'mFragmentThreeGeneralTabs'");
		view = finder.findRequiredView(source, R.id.m_fragment_three_content_pager,
				"field 'mFragmentThreeGeneralContentPager'");
		target.mFragmentThreeGeneralContentPager = finder.castView(view, R.id.m_fragment_three_content_pager,
				"field 'mFragmentThreeGeneralContentPager'");
	}

	@Override
	public void reset(T target) {
		// Nulls every bound field; none may be used again until the next inject.
		target.mTitleBack = null;
		target.mTitleText = null;
		target.mFragmentThreeGeneralTabs = null;
		target.mFragmentThreeGeneralContentPager = null;
	}
}
