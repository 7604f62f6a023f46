/*
 * Binds the three views of the signup password screen to the controller's fields when constructed,
 * and clears them again in unbind. The constructor looks each view up in source by id and casts it
 * to the field's type. Unbind may run only once, and afterwards the controller holds no references
 * to these views.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for SignupPasswordController, written by hand from its ButterKnife 7 SignupPasswordController$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class SignupPasswordController_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the binding as already cleared.
   */
  private SignupPasswordController target;

  @UiThread
  public SignupPasswordController_ViewBinding(final SignupPasswordController target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing from source or the view
    // has another type, so a layout mismatch fails at bind time and not on first use.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_signup_password, "field 'mToolbar'", Toolbar.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_signup_password_password, "field 'mPassword'", ValidationTextInputLayout.class);
    target.mSkipPasswordCard = Utils.findRequiredViewAsType(source, R.id.cardView_signup_skip_password, "field 'mSkipPasswordCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupPasswordController target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mPassword = null;
    target.mSkipPasswordCard = null;
  }
}
