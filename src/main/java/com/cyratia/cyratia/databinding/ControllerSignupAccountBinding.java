/*
 * Holds typed references to the views of the controller_signup_account layout. The root is a
 * RelativeLayout, and the children are two checkbox rows (newsletter and terms of service, each a
 * checkbox, a text view and a wrapper FrameLayout), a toolbar, and two ValidationTextInputLayout
 * fields for first and last name. Callers can inflate the layout through either inflate overload,
 * or pass an already-inflated view to bind. Both routes end in bind, which looks up all nine child
 * views by id. It builds the instance only if every one is found, and otherwise throws a
 * NullPointerException naming the first missing id.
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

import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

// CHECKSTYLE:OFF
public final class ControllerSignupAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor. Only bind calls that
   * constructor, and only after each lookup has returned non-null, so no field is ever null on a
   * constructed instance.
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
   * Private so that bind is the only way to get an instance; it stores its arguments without
   * checking them.
   */
  private ControllerSignupAccountBinding(@NonNull RelativeLayout rootView,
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
    // Narrows ViewBinding's View return type to RelativeLayout; the value is the same object that
    // was handed to bind.
    return rootView;
  }

  @NonNull
  public static ControllerSignupAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout_ attributes from XML are not applied; use the three-argument overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSignupAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the new root itself, not the
    // parent, which bind needs; the parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.controller_signup_account, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSignupAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the most recent id looked up. When a lookup fails, the break skips the
    // return, and the code after this block can still name the view that was missing. Lookups run
    // in this fixed order and stop at the first failure.
    missingId: {
      id = R.id.checkbox_signup_account_newsletter;
      // findViewById searches rootView and its descendants. A view with this id but an
      // incompatible class fails with ClassCastException at this assignment, not with the
      // missing-view error below.
      AppCompatCheckBox checkboxSignupAccountNewsletter = rootView.findViewById(id);
      if (checkboxSignupAccountNewsletter == null) {
        break missingId;
      }

      id = R.id.checkbox_signup_account_newsletter_text;
      TextView checkboxSignupAccountNewsletterText = rootView.findViewById(id);
      if (checkboxSignupAccountNewsletterText == null) {
        break missingId;
      }

      id = R.id.checkbox_signup_account_newsletter_wrapper;
      FrameLayout checkboxSignupAccountNewsletterWrapper = rootView.findViewById(id);
      if (checkboxSignupAccountNewsletterWrapper == null) {
        break missingId;
      }

      id = R.id.checkbox_signup_account_terms_of_service;
      AppCompatCheckBox checkboxSignupAccountTermsOfService = rootView.findViewById(id);
      if (checkboxSignupAccountTermsOfService == null) {
        break missingId;
      }

      id = R.id.checkbox_signup_account_terms_of_service_text;
      TextView checkboxSignupAccountTermsOfServiceText = rootView.findViewById(id);
      if (checkboxSignupAccountTermsOfServiceText == null) {
        break missingId;
      }

      id = R.id.checkbox_signup_account_terms_of_service_wrapper;
      FrameLayout checkboxSignupAccountTermsOfServiceWrapper = rootView.findViewById(id);
      if (checkboxSignupAccountTermsOfServiceWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_account;
      Toolbar toolbarSignupAccount = rootView.findViewById(id);
      if (toolbarSignupAccount == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_account_first_name;
      ValidationTextInputLayout validationTextInputLayoutSignupAccountFirstName = rootView.findViewById(id);
      if (validationTextInputLayoutSignupAccountFirstName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_account_last_name;
      ValidationTextInputLayout validationTextInputLayoutSignupAccountLastName = rootView.findViewById(id);
      if (validationTextInputLayoutSignupAccountLastName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind throws ClassCastException if given a view that is
      // not a RelativeLayout even when every child was found.
      return new ControllerSignupAccountBinding((RelativeLayout) rootView,
          checkboxSignupAccountNewsletter, checkboxSignupAccountNewsletterText,
          checkboxSignupAccountNewsletterWrapper, checkboxSignupAccountTermsOfService,
          checkboxSignupAccountTermsOfServiceText, checkboxSignupAccountTermsOfServiceWrapper,
          toolbarSignupAccount, validationTextInputLayoutSignupAccountFirstName,
          validationTextInputLayoutSignupAccountLastName);
    }
    // Reached only through a break. getResourceName gives the id in package:type/entry form. For
    // example, if the first six lookups succeed but the toolbar is absent, id still holds
    // R.id.toolbar_signup_account and the message ends with id/toolbar_signup_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
