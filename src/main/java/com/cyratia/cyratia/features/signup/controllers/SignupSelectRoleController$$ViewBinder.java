/*
 * Binds the role-selection screen: the toolbar goes into mToolbar, and debounced click listeners
 * on the coach, player and parent rows call the matching controller methods. unbind clears only
 * mToolbar; the listeners stay attached to their views.
 */
package com.cyratia.cyratia.features.signup.controllers;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyratia.cyratia.R;

public class SignupSelectRoleController$$ViewBinder<T extends SignupSelectRoleController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The toolbar is looked up by a numeric id instead of an R.id constant; the quoted field name
    // identifies it if the lookup fails.
    view = finder.findRequiredView(source, 2131298397, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, 2131298397, "field 'mToolbar'");
      ((View) finder.findRequiredView(source, R.id.relativeLayout_signup_select_role_coach, "method 'onClickCoach'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickCoach(p0);
        }
      });
      ((View) finder.findRequiredView(source, R.id.relativeLayout_signup_select_role_player, "method 'onClickPlayer'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickPlayer(p0);
        }
      });
      ((View) finder.findRequiredView(source, R.id.relativeLayout_signup_select_role_parent, "method 'onClickParent'")).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickParent(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field is nulled here; the click listeners set in bind are left in place.
    target.mToolbar = null;
  }
}
