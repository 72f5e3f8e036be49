/*
 * Connects ForgetPassActivity's views to its fields and click handler. Each id is looked up with
 * findRequiredView and cast into the matching field. The back, code and next buttons get
 * debouncing listeners that all forward to target.onClick, which tells them apart by view id.
 * reset nulls the six fields but leaves the listeners on the views.
 */
package com.wellafen.heyi365.shop.activity.login;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wellafen.heyi365.shop.R;

public class ForgetPassActivity$$ViewInjector<T extends ForgetPassActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so an error for a missing view
    // lists everything that depended on it.
    view = finder.findRequiredView(source, R.id.m_title_back, "field 'mTitleBack' and method 'onClick'");
    target.mTitleBack = finder.castView(view, R.id.m_title_back, "field 'mTitleBack'");
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the main loop, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.m_title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.m_forget_pass_input_mobile, "field 'mForgetPassInputMobile'");
    target.mForgetPassInputMobile = finder.castView(view, R.id.m_forget_pass_input_mobile, "field 'mForgetPassInputMobile'");
    view = finder.findRequiredView(source, R.id.m_forget_pass_input_yzm, "field 'mForgetPassInputYzm'");
    target.mForgetPassInputYzm = finder.castView(view, R.id.m_forget_pass_input_yzm, "field 'mForgetPassInputYzm'");
    view = finder.findRequiredView(source, R.id.m_forget_pass_general_layout, "field 'mForgetPassGeneralLayout'");
    target.mForgetPassGeneralLayout = finder.castView(view, R.id.m_forget_pass_general_layout, "field 'mForgetPassGeneralLayout'");
    view = finder.findRequiredView(source, R.id.m_forget_pass_yzm_btn, "field 'mForgetPassBtn' and method 'onClick'");
    target.mForgetPassBtn = finder.castView(view, R.id.m_forget_pass_yzm_btn, "field 'mForgetPassBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The next button is wired only for clicks and no field holds it, which is why reset does not
    // touch it.
    view = finder.findRequiredView(source, R.id.m_forget_pass_next_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.mTitleBack = null;
    target.mTitleText = null;
    target.mForgetPassInputMobile = null;
    target.mForgetPassInputYzm = null;
    target.mForgetPassGeneralLayout = null;
    target.mForgetPassBtn = null;
  }
}
