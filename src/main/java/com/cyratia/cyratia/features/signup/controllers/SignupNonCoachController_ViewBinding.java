/*
 * Binds SignupNonCoachController to its layout. The toolbar, header and sign-in link become
 * fields, and three views get debounced listeners for onClickSignInLink, onClickHow and
 * onClickInvite. The clicked views are kept in clickView1 to clickView3, in that order, so unbind
 * can detach each listener. unbind nulls the fields, removes the listeners and throws if it runs a
 * second time.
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
import com.cyratia.core.views.ui.WizardHeader;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for SignupNonCoachController, written by hand from its ButterKnife 7 SignupNonCoachController$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class SignupNonCoachController_ViewBinding implements Unbinder {
  private SignupNonCoachController target;

  /**
   * Same view as mSigninLink. It is held separately because unbind nulls that field before this
   * view's listener is removed.
   */
  private View clickView1;

  private View clickView2;

  private View clickView3;

  @UiThread
  public SignupNonCoachController_ViewBinding(final SignupNonCoachController target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_signup_non_coach, "field 'mToolbar'", Toolbar.class);
    // The typed lookup throws if the view under the header id is not a WizardHeader.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.signupHeader_signup_non_coach, "field 'mHeader'", WizardHeader.class);
    view = Utils.findRequiredView(source, R.id.textView_signup_non_coach_signin_link, "field 'mSigninLink' and method 'onClickSignInLink'");
    target.mSigninLink = Utils.castView(view, R.id.textView_signup_non_coach_signin_link, "field 'mSigninLink'", TextView.class);
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignInLink(p0);
      }
    });
    // The how text and the invite button are bound only for clicks, so each is found without a
    // cast and held only in its clickView field.
    view = Utils.findRequiredView(source, R.id.textView_signup_non_coach_how, "method 'onClickHow'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_signup_non_coach_invite, "method 'onClickInvite'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvite(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupNonCoachController target = this.target;
    // A second unbind throws here, before it could reach the listener calls on clickView fields
    // that are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mHeader = null;
    target.mSigninLink = null;

    clickView1.setOnClickListener(null);
    clickView1 = null;

    clickView2.setOnClickListener(null);
    clickView2 = null;

    // Once the last held view is nulled, the binding keeps no view references after unbind.
    clickView3.setOnClickListener(null);
    clickView3 = null;
  }
}
