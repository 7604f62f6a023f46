/*
 * Binds the password screen's three views from the inflated layout into SignupPasswordController's
 * toolbar, password field and skip-card fields, and clears them on unbind; bind has to run before
 * the controller touches any of them.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public class SignupPasswordController$$ViewBinder<T extends SignupPasswordController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, so a renamed
    // or removed view shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.toolbar_signup_password, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_signup_password, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_signup_password_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.validationTextInputLayout_signup_password_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.cardView_signup_skip_password, "field 'mSkipPasswordCard'");
    target.mSkipPasswordCard = finder.castView(view, R.id.cardView_signup_skip_password, "field 'mSkipPasswordCard'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the views, so any code that reads these fields
    // after unbind sees null.
    target.mToolbar = null;
    target.mPassword = null;
    target.mSkipPasswordCard = null;
  }
}
