/*
 * Attaches SignupInvitationController to its layout: bind stores the toolbar and sign-in link in
 * the controller and wires the sign-in link and join button to the controller's click handlers.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyratia.cyratia.R;

public class SignupInvitationController$$ViewBinder<T extends SignupInvitationController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_signup_invitation, "field 'mToolbar'"), R.id.toolbar_signup_invitation, "field 'mToolbar'");
    View view;
    view = (View) finder.findRequiredView(source, R.id.textView_signup_invitation_signin_link, "field 'mSigninLink' and method 'onClickSignInLink'");
    target.mSigninLink = finder.castView(view, R.id.textView_signup_invitation_signin_link, "field 'mSigninLink'");
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // calls onClickSignInLink once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSignInLink(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.button_signup_invitation_join, "method 'onClickJoinTeam'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickJoinTeam(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mSigninLink = null;
  }
}
