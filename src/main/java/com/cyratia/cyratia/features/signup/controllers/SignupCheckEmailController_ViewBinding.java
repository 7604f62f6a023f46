/*
 * Binds SignupCheckEmailController to its layout. Three fields are filled from the source view,
 * and two views get debounced click listeners that call the controller's onClickSignInLink and
 * onClick. The clicked views are kept in clickView1 and clickView2 so that unbind can remove the
 * listeners as well as null the fields. unbind may run only once; a repeat throws.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for SignupCheckEmailController, written by hand from its ButterKnife 7 SignupCheckEmailController$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class SignupCheckEmailController_ViewBinding implements Unbinder {
  private SignupCheckEmailController target;

  /**
   * This is the sign-in link view, the same one as mSigninLink. It is kept here so unbind can
   * detach its listener after the field is nulled.
   */
  private View clickView1;

  private View clickView2;

  @UiThread
  public SignupCheckEmailController_ViewBinding(final SignupCheckEmailController target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_signup_check_email, "field 'mToolbar'", Toolbar.class);
    target.mLinkSentText = Utils.findRequiredViewAsType(source, R.id.textView_signup_check_email_link_sent_text, "field 'mLinkSentText'", FontTextView.class);
    // One lookup serves both the field and the click method, so the description names both.
    // castView then checks that the view is a FontTextView.
    view = Utils.findRequiredView(source, R.id.textView_signup_check_email_signin_link, "field 'mSigninLink' and method 'onClickSignInLink'");
    target.mSigninLink = Utils.castView(view, R.id.textView_signup_check_email_signin_link, "field 'mSigninLink'", FontTextView.class);
    clickView1 = view;
    // The debouncing listener ignores a tap that arrives right after one it has just handled, so a
    // quick double tap calls onClickSignInLink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignInLink(p0);
      }
    });
    // The open button is used only for its click, so it is not stored in a controller field and
    // needs no cast.
    view = Utils.findRequiredView(source, R.id.button_signup_check_email_open, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupCheckEmailController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mLinkSentText = null;
    target.mSigninLink = null;

    // Removing the listener also drops the anonymous class, which holds the target it captured.
    clickView1.setOnClickListener(null);
    clickView1 = null;

    clickView2.setOnClickListener(null);
    clickView2 = null;
  }
}
