/*
 * ButterKnife binder that connects the account sign-up layout to SignupAccountController's fields.
 * bind looks up each required view by id and casts it to the field's type, except the two wrapper
 * views, which are kept as plain View. unbind nulls the same nine fields so the controller no
 * longer holds the view tree.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;

import butterknife.ButterKnife;

import com.cyratia.cyratia.R;

public class SignupAccountController$$ViewBinder<T extends SignupAccountController> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup; no lookup depends on an earlier one, so
   * their order carries no meaning.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted field description when the id is absent, so every id
    // used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.toolbar_signup_account, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_signup_account, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_signup_account_first_name, "field 'mFirstName'");
    target.mFirstName = finder.castView(view, R.id.validationTextInputLayout_signup_account_first_name, "field 'mFirstName'");
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_signup_account_last_name, "field 'mLastName'");
    target.mLastName = finder.castView(view, R.id.validationTextInputLayout_signup_account_last_name, "field 'mLastName'");
    view = finder.findRequiredView(source, R.id.checkbox_signup_account_newsletter, "field 'mReceiveNewsletter'");
    target.mReceiveNewsletter = finder.castView(view, R.id.checkbox_signup_account_newsletter, "field 'mReceiveNewsletter'");
    view = finder.findRequiredView(source, R.id.checkbox_signup_account_newsletter_wrapper, "field 'mReceiveNewsletterWrapper'");
    // Assigned without a cast because the wrapper fields are declared as plain View.
    target.mReceiveNewsletterWrapper = view;
    view = finder.findRequiredView(source, R.id.checkbox_signup_account_newsletter_text, "field 'mReceiveNewsletterText'");
    target.mReceiveNewsletterText = finder.castView(view, R.id.checkbox_signup_account_newsletter_text, "field 'mReceiveNewsletterText'");
    view = finder.findRequiredView(source, R.id.checkbox_signup_account_terms_of_service, "field 'mTermsOfService'");
    target.mTermsOfService = finder.castView(view, R.id.checkbox_signup_account_terms_of_service, "field 'mTermsOfService'");
    view = finder.findRequiredView(source, R.id.checkbox_signup_account_terms_of_service_wrapper, "field 'mTermsOfServiceWrapper'");
    target.mTermsOfServiceWrapper = view;
    view = finder.findRequiredView(source, R.id.checkbox_signup_account_terms_of_service_text, "field 'mTermsOfServiceText'");
    target.mTermsOfServiceText = finder.castView(view, R.id.checkbox_signup_account_terms_of_service_text, "field 'mTermsOfServiceText'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind assigns; a field added to bind needs a matching null
    // assignment here.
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
