/*
 * Binds the views of the create-account sign-up layout, whose root is a RelativeLayout, to typed
 * fields. The layout holds two checkbox groups, and each group has three separately looked-up
 * views: the checkbox, its text and a wrapper FrameLayout. It also holds a toolbar and two
 * ValidationTextInputLayout fields. The inflate overloads produce the root and delegate to bind,
 * which requires all nine views and throws as soon as one is missing. The public fields are final,
 * so a binding refers to the same views for its whole life.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class FragmentSignUpCreateAccountBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checkbox, text and wrapper are distinct fields, so a caller changing one, for example its
   * visibility or click handling, does not touch the other two views through this binding.
   */
  @NonNull
  public final AppCompatCheckBox checkboxSignupAccountNewsletter;

  @NonNull
  public final TextView checkboxSignupAccountNewsletterText;

  @NonNull
  public final FrameLayout checkboxSignupAccountNewsletterWrapper;

  @NonNull
  public final AppCompatCheckBox checkboxSignupAccountTermsOfService;

  @NonNull
  public final TextView checkboxSignupAccountTermsOfServiceText;

  @NonNull
  public final FrameLayout checkboxSignupAccountTermsOfServiceWrapper;

  @NonNull
  public final Toolbar toolbarSignupAccount;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutSignupAccountFirstName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutSignupAccountLastName;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private FragmentSignUpCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkboxSignupAccountNewsletter,
      @NonNull TextView checkboxSignupAccountNewsletterText,
      @NonNull FrameLayout checkboxSignupAccountNewsletterWrapper,
      @NonNull AppCompatCheckBox checkboxSignupAccountTermsOfService,
      @NonNull TextView checkboxSignupAccountTermsOfServiceText,
      @NonNull FrameLayout checkboxSignupAccountTermsOfServiceWrapper,
      @NonNull Toolbar toolbarSignupAccount,
      @NonNull ValidationTextInputLayout validationTextInputLayoutSignupAccountFirstName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutSignupAccountLastName) {
    this.rootView = rootView;
    this.checkboxSignupAccountNewsletter = checkboxSignupAccountNewsletter;
    this.checkboxSignupAccountNewsletterText = checkboxSignupAccountNewsletterText;
    this.checkboxSignupAccountNewsletterWrapper = checkboxSignupAccountNewsletterWrapper;
    this.checkboxSignupAccountTermsOfService = checkboxSignupAccountTermsOfService;
    this.checkboxSignupAccountTermsOfServiceText = checkboxSignupAccountTermsOfServiceText;
    this.checkboxSignupAccountTermsOfServiceWrapper = checkboxSignupAccountTermsOfServiceWrapper;
    this.toolbarSignupAccount = toolbarSignupAccount;
    this.validationTextInputLayoutSignupAccountFirstName = validationTextInputLayoutSignupAccountFirstName;
    this.validationTextInputLayoutSignupAccountLastName = validationTextInputLayoutSignupAccountLastName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is constant, so the parent is used only to produce layout parameters for the
    // root. Attaching is decided by attachToParent on the next line, which must come with a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_sign_up_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, and a failed lookup breaks out with that value still
    // set. The error therefore names the first absent view in this order. For instance, with all
    // views present except the last-name field, the eight earlier checks pass, id becomes
    // R.id.validationTextInputLayout_signup_account_last_name, and the break lands after this
    // block.
    missingId: {
      id = R.id.checkbox_signup_account_newsletter;
      AppCompatCheckBox checkboxSignupAccountNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSignupAccountNewsletter == null) {
        break missingId;
      }

      id = R.id.checkbox_signup_account_newsletter_text;
      TextView checkboxSignupAccountNewsletterText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSignupAccountNewsletterText == null) {
        break missingId;
      }

      id = R.id.checkbox_signup_account_newsletter_wrapper;
      FrameLayout checkboxSignupAccountNewsletterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSignupAccountNewsletterWrapper == null) {
        break missingId;
      }

      id = R.id.checkbox_signup_account_terms_of_service;
      AppCompatCheckBox checkboxSignupAccountTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSignupAccountTermsOfService == null) {
        break missingId;
      }

      id = R.id.checkbox_signup_account_terms_of_service_text;
      TextView checkboxSignupAccountTermsOfServiceText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSignupAccountTermsOfServiceText == null) {
        break missingId;
      }

      id = R.id.checkbox_signup_account_terms_of_service_wrapper;
      FrameLayout checkboxSignupAccountTermsOfServiceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSignupAccountTermsOfServiceWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_account;
      Toolbar toolbarSignupAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignupAccount == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_account_first_name;
      ValidationTextInputLayout validationTextInputLayoutSignupAccountFirstName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutSignupAccountFirstName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_account_last_name;
      ValidationTextInputLayout validationTextInputLayoutSignupAccountLastName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutSignupAccountLastName == null) {
        break missingId;
      }

      // Runs only when all nine lookups returned views; a root that is not a RelativeLayout makes
      // this cast throw ClassCastException.
      return new FragmentSignUpCreateAccountBinding((RelativeLayout) rootView,
          checkboxSignupAccountNewsletter, checkboxSignupAccountNewsletterText,
          checkboxSignupAccountNewsletterWrapper, checkboxSignupAccountTermsOfService,
          checkboxSignupAccountTermsOfServiceText, checkboxSignupAccountTermsOfServiceWrapper,
          toolbarSignupAccount, validationTextInputLayoutSignupAccountFirstName,
          validationTextInputLayoutSignupAccountLastName);
    }
    // Converts the remembered id into its resource name for the message; a missing view is
    // reported as a NullPointerException rather than as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
