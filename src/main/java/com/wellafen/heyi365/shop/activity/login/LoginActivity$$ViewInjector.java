/*
 * Binds the login screen's views to the activity's fields and sends clicks on the login button and
 * the forget-password view to the activity's onClick. ButterKnife calls inject with a finder and a
 * source to search. reset later clears the fields.
 */
package com.wellafen.heyi365.shop.activity.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wellafen.heyi365.shop.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up by id and must exist, otherwise the finder fails with the quoted
   * description. It is then cast to the field's declared type and assigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_login_general_layout, "field 'mLoginGeneralLayout'");
    target.mLoginGeneralLayout = finder.castView(view, R.id.m_login_general_layout, "field 'mLoginGeneralLayout'");
    view = finder.findRequiredView(source, R.id.m_login_input_mobile, "field 'mLoginInputMobile'");
    target.mLoginInputMobile = finder.castView(view, R.id.m_login_input_mobile, "field 'mLoginInputMobile'");
    view = finder.findRequiredView(source, R.id.m_login_input_pass, "field 'mLoginInputPass'");
    target.mLoginInputPass = finder.castView(view, R.id.m_login_input_pass, "field 'mLoginInputPass'");
    // Both click views get ButterKnife's debouncing listener, so a quick double tap is not
    // delivered twice. Both forward the clicked view, so onClick tells them apart by id.
    view = finder.findRequiredView(source, R.id.m_login_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_login_forget_pass, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the three fields are nulled. The click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.mLoginGeneralLayout = null;
    target.mLoginInputMobile = null;
    target.mLoginInputPass = null;
  }
}
