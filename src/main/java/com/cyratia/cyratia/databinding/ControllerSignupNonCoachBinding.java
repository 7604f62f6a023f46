/*
 * Binds the non-coach signup layout, rooted at a CoordinatorLayout, to typed fields for its app
 * bar, collapsing toolbar, wizard header, invite button, two text views and toolbar. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up each child by id and
 * either constructs the binding or throws, naming the first id not found. The root is held twice:
 * privately as rootView for getRoot, and publicly as coordinatorLayoutSignupNonCoach.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.WizardHeader;
import com.cyratia.cyratia.R;

public final class ControllerSignupNonCoachBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutSignupNonCoach;

  @NonNull
  public final AppBarLayout appbarLayoutSignupNonCoach;

  @NonNull
  public final Button buttonSignupNonCoachInvite;

  /**
   * Same object as the one getRoot returns; bind takes it straight from the root view instead of
   * searching for it by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutSignupNonCoach;

  @NonNull
  public final WizardHeader signupHeaderSignupNonCoach;

  @NonNull
  public final FontTextView textViewSignupNonCoachHow;

  @NonNull
  public final FontTextView textViewSignupNonCoachSigninLink;

  @NonNull
  public final Toolbar toolbarSignupNonCoach;

  private ControllerSignupNonCoachBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutSignupNonCoach,
      @NonNull AppBarLayout appbarLayoutSignupNonCoach,
      @NonNull Button buttonSignupNonCoachInvite,
      @NonNull CoordinatorLayout coordinatorLayoutSignupNonCoach,
      @NonNull WizardHeader signupHeaderSignupNonCoach,
      @NonNull FontTextView textViewSignupNonCoachHow,
      @NonNull FontTextView textViewSignupNonCoachSigninLink,
      @NonNull Toolbar toolbarSignupNonCoach) {
    this.rootView = rootView;
    this.CollapsingToolbarLayoutSignupNonCoach = CollapsingToolbarLayoutSignupNonCoach;
    this.appbarLayoutSignupNonCoach = appbarLayoutSignupNonCoach;
    this.buttonSignupNonCoachInvite = buttonSignupNonCoachInvite;
    this.coordinatorLayoutSignupNonCoach = coordinatorLayoutSignupNonCoach;
    this.signupHeaderSignupNonCoach = signupHeaderSignupNonCoach;
    this.textViewSignupNonCoachHow = textViewSignupNonCoachHow;
    this.textViewSignupNonCoachSigninLink = textViewSignupNonCoachSigninLink;
    this.toolbarSignupNonCoach = toolbarSignupNonCoach;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSignupNonCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is not attached; the caller must place
    // getRoot() into its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSignupNonCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root itself. attachToParent is
    // honoured by the addView below instead, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.controller_signup_non_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSignupNonCoachBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The checks run in this order and stop at the first null, so if the app bar and the invite
      // button are both absent, the message names the app bar id only.
      id = R.id.CollapsingToolbarLayout_signup_non_coach;
      CollapsingToolbarLayout CollapsingToolbarLayoutSignupNonCoach = rootView.findViewById(id);
      if (CollapsingToolbarLayoutSignupNonCoach == null) {
        break missingId;
      }

      id = R.id.appbarLayout_signup_non_coach;
      AppBarLayout appbarLayoutSignupNonCoach = rootView.findViewById(id);
      if (appbarLayoutSignupNonCoach == null) {
        break missingId;
      }

      id = R.id.button_signup_non_coach_invite;
      Button buttonSignupNonCoachInvite = rootView.findViewById(id);
      if (buttonSignupNonCoachInvite == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, so it never leads to the missing-view path. A root
      // that is not a CoordinatorLayout throws ClassCastException here, before the remaining ids
      // are checked.
      CoordinatorLayout coordinatorLayoutSignupNonCoach = (CoordinatorLayout) rootView;

      id = R.id.signupHeader_signup_non_coach;
      WizardHeader signupHeaderSignupNonCoach = rootView.findViewById(id);
      if (signupHeaderSignupNonCoach == null) {
        break missingId;
      }

      id = R.id.textView_signup_non_coach_how;
      FontTextView textViewSignupNonCoachHow = rootView.findViewById(id);
      if (textViewSignupNonCoachHow == null) {
        break missingId;
      }

      id = R.id.textView_signup_non_coach_signin_link;
      FontTextView textViewSignupNonCoachSigninLink = rootView.findViewById(id);
      if (textViewSignupNonCoachSigninLink == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_non_coach;
      Toolbar toolbarSignupNonCoach = rootView.findViewById(id);
      if (toolbarSignupNonCoach == null) {
        break missingId;
      }

      // This root cast repeats the earlier one, so it cannot fail once that one has succeeded.
      return new ControllerSignupNonCoachBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutSignupNonCoach, appbarLayoutSignupNonCoach,
          buttonSignupNonCoachInvite, coordinatorLayoutSignupNonCoach, signupHeaderSignupNonCoach,
          textViewSignupNonCoachHow, textViewSignupNonCoachSigninLink, toolbarSignupNonCoach);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
