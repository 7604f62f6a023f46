/*
 * Attaches SignupNonCoachController to its layout: bind stores the toolbar, header and sign-in
 * link in the controller and connects three views to click handlers, and unbind clears the three
 * fields.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyratia.core.views.ui.WizardHeader;
import com.cyratia.cyratia.R;

public class SignupNonCoachController$$ViewBinder<T extends SignupNonCoachController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_signup_non_coach, "field 'mToolbar'"), R.id.toolbar_signup_non_coach, "field 'mToolbar'");
    target.mHeader = finder.castView((View) finder.findRequiredView(source, R.id.signupHeader_signup_non_coach, "field 'mHeader'"), R.id.signupHeader_signup_non_coach, "field 'mHeader'");
    View view;
    // One lookup serves both the mSigninLink field and its onClickSignInLink listener; the
    // description string names both for the error raised if the view is missing.
    view = (View) finder.findRequiredView(source, R.id.textView_signup_non_coach_signin_link, "field 'mSigninLink' and method 'onClickSignInLink'");
    target.mSigninLink = finder.castView(view, R.id.textView_signup_non_coach_signin_link, "field 'mSigninLink'");
    // Debouncing drops a click that follows another too closely, so a double tap starts only one
    // navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSignInLink(p0);
      }
    });
    // The how-to link and the invite button are needed only for their listeners, so they are never
    // stored in fields.
    view = (View) finder.findRequiredView(source, R.id.textView_signup_non_coach_how, "method 'onClickHow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickHow(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.button_signup_non_coach_invite, "method 'onClickInvite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickInvite(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mHeader = null;
    target.mSigninLink = null;
  }
}
