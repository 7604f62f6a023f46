/*
 * Connects a SignupAccountController to its inflated layout. The constructor looks up nine views
 * by id in the given root and stores each one in the matching field of the controller, and unbind
 * clears those fields again. No click listeners are set, so the binding holds views only through
 * the controller's fields. Build it once per inflated view and call unbind once when that view
 * goes away, since a second call throws.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for SignupAccountController, written by hand from its ButterKnife 7 SignupAccountController$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class SignupAccountController_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private SignupAccountController target;

  @UiThread
  public SignupAccountController_ViewBinding(final SignupAccountController target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. If the id is missing from source, or a typed lookup finds a view of
    // another class, the ButterKnife helper throws and names the field from the description
    // string.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_signup_account, "field 'mToolbar'", Toolbar.class);
    target.mFirstName = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_signup_account_first_name, "field 'mFirstName'", ValidationTextInputLayout.class);
    target.mLastName = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_signup_account_last_name, "field 'mLastName'", ValidationTextInputLayout.class);
    target.mReceiveNewsletter = Utils.findRequiredViewAsType(source, R.id.checkbox_signup_account_newsletter, "field 'mReceiveNewsletter'", AppCompatCheckBox.class);
    // The two wrappers are bound as plain View with no cast, so any view type under that id is
    // accepted. The shared local only carries the result to the field.
    view = Utils.findRequiredView(source, R.id.checkbox_signup_account_newsletter_wrapper, "field 'mReceiveNewsletterWrapper'");
    target.mReceiveNewsletterWrapper = view;
    target.mReceiveNewsletterText = Utils.findRequiredViewAsType(source, R.id.checkbox_signup_account_newsletter_text, "field 'mReceiveNewsletterText'", TextView.class);
    target.mTermsOfService = Utils.findRequiredViewAsType(source, R.id.checkbox_signup_account_terms_of_service, "field 'mTermsOfService'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.checkbox_signup_account_terms_of_service_wrapper, "field 'mTermsOfServiceWrapper'");
    target.mTermsOfServiceWrapper = view;
    target.mTermsOfServiceText = Utils.findRequiredViewAsType(source, R.id.checkbox_signup_account_terms_of_service_text, "field 'mTermsOfServiceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignupAccountController target = this.target;
    // Clearing target before touching the fields means a second unbind stops at this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the controller sees null in each of these fields, so its code must not use them
    // after unbind.
    target.mToolbar = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mReceiveNewsletter = null;
    target.mReceiveNewsletterWrapper = null;
    target.mReceiveNewsletterText = null;
    target.mTermsOfService = null;
    target.mTermsOfServiceWrapper = null;
    target.mTermsOfServiceText = null;
  }
}
