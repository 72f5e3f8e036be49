/*
 * Binds ForgetPassTwoActivity's title, two password inputs and root layout into its fields;
 * findRequiredView fails if any of these ids is missing from the layout. The back and next buttons
 * have no fields and only get debouncing click listeners that forward to target.onClick, which
 * switches on the view id. reset clears the four fields and leaves the listeners in place.
 */
package com.wellafen.heyi365.shop.activity.login;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wellafen.heyi365.shop.R;

public class ForgetPassTwoActivity$$ViewInjector<T extends ForgetPassTwoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.m_title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.m_forget_pass_next_pass, "field 'mForgetPassNextPass'");
    target.mForgetPassNextPass = finder.castView(view, R.id.m_forget_pass_next_pass, "field 'mForgetPassNextPass'");
    view = finder.findRequiredView(source, R.id.m_forget_pass_next_pass2, "field 'mForgetPassNextPass2'");
    target.mForgetPassNextPass2 = finder.castView(view, R.id.m_forget_pass_next_pass2, "field 'mForgetPassNextPass2'");
    view = finder.findRequiredView(source, R.id.m_forget_pass_next_general_layout, "field 'mForgetPassNextGeneralLayout'");
    target.mForgetPassNextGeneralLayout = finder.castView(view, R.id.m_forget_pass_next_general_layout, "field 'mForgetPassNextGeneralLayout'");
    // Back is bound here only for clicks. In ForgetPassActivity it is also stored in mTitleBack,
    // but this activity has no back field.
    view = finder.findRequiredView(source, R.id.m_title_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // Both listeners call the same onClick, and the id of the clicked view p0 picks the branch.
    view = finder.findRequiredView(source, R.id.m_forget_pass_next_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.mTitleText = null;
    target.mForgetPassNextPass = null;
    target.mForgetPassNextPass2 = null;
    target.mForgetPassNextGeneralLayout = null;
  }
}
