/*
 * Binds SignupInvitationController to its layout. The toolbar and the sign-in link text go into
 * fields, and the sign-in link and join button get debounced listeners that call onClickSignInLink
 * and onClickJoinTeam. Both clicked views are held so unbind can take their listeners off. unbind
 * works once, then throws.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for SignupInvitationController, written by hand from its ButterKnife 7 SignupInvitationController$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class SignupInvitationController_ViewBinding implements Unbinder {
  private SignupInvitationController target;

  private View clickView1;

  private View clickView2;

  @UiThread
  public SignupInvitationController_ViewBinding(final SignupInvitationController target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_signup_invitation, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.textView_signup_invitation_signin_link, "field 'mSigninLink' and method 'onClickSignInLink'");
    // The link is cast to a plain TextView here, so any TextView subclass in the layout is
    // accepted.
    target.mSigninLink = Utils.castView(view, R.id.textView_signup_invitation_signin_link, "field 'mSigninLink'", TextView.class);
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignInLink(p0);
      }
    });
    // The join button is bound only for its click and is held in clickView2, not in a controller
    // field.
    view = Utils.findRequiredView(source, R.id.button_signup_invitation_join, "method 'onClickJoinTeam'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickJoinTeam(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupInvitationController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSigninLink = null;

    // clickView1 is the same view as mSigninLink, so its listener is removed through this
    // reference even though the field has already been nulled.
    clickView1.setOnClickListener(null);
    clickView1 = null;

    clickView2.setOnClickListener(null);
    clickView2 = null;
  }
}
