/*
 * Connects SignupFamiliarController to its inflated layout: bind looks up the toolbar, the
 * password field and the skip-password card by id and stores them in the controller's fields, and
 * unbind clears those fields again.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public class SignupFamiliarController$$ViewBinder<T extends SignupFamiliarController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the field from the description string when the
    // id is absent, so the layout must contain all three views.
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_signup_familiar, "field 'mToolbar'"), R.id.toolbar_signup_familiar, "field 'mToolbar'");
    target.mPassword = finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_signup_familiar_password, "field 'mPassword'"), R.id.validationTextInputLayout_signup_familiar_password, "field 'mPassword'");
    target.mSkipPasswordCard = finder.castView((View) finder.findRequiredView(source, R.id.cardView_signup_skip_password, "field 'mSkipPasswordCard'"), R.id.cardView_signup_skip_password, "field 'mSkipPasswordCard'");
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mPassword = null;
    target.mSkipPasswordCard = null;
  }
}
