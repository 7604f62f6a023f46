/*
 * ButterKnife binder for the check-email layout. It assigns the toolbar and two text views,
 * attaches click handlers to the sign-in link and the open button, and nulls the three fields on
 * unbind.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyratia.cyratia.R;

public class SignupCheckEmailController$$ViewBinder<T extends SignupCheckEmailController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_signup_check_email, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_signup_check_email, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.textView_signup_check_email_link_sent_text, "field 'mLinkSentText'");
    target.mLinkSentText = finder.castView(view, R.id.textView_signup_check_email_link_sent_text, "field 'mLinkSentText'");
    view = finder.findRequiredView(source, R.id.textView_signup_check_email_signin_link, "field 'mSigninLink' and method 'onClickSignInLink'");
    target.mSigninLink = finder.castView(view, R.id.textView_signup_check_email_signin_link, "field 'mSigninLink'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClickSignInLink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSignInLink(v);
      }
    });
    // The open button is looked up only to attach its listener and has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.button_signup_check_email_open, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mLinkSentText = null;
    target.mSigninLink = null;
  }
}
