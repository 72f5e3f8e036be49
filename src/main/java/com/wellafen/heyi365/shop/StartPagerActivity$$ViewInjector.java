/*
 * Binds the layout's R.id.ll view into StartPagerActivity.mLinearLayout during injection and
 * clears that field again in reset. If the view is missing, findRequiredView fails with a message
 * that names the field.
 */
package com.wellafen.heyi365.shop;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class StartPagerActivity$$ViewInjector<T extends StartPagerActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.ll, "field 'mLinearLayout'");
		target.mLinearLayout = finder.castView(view, R.id.ll, "field 'mLinearLayout'");

	}

	@Override
	public void reset(T target) {
		target.mLinearLayout = null;

	}
}
