/*
 * Gives typed access to the views of the fragment_sign_up_non_coach layout: an app bar with
 * toolbar and header, an invite button and two text views. inflate builds the view tree and bind
 * resolves each child by ID in a fixed order. bind returns a filled holder only when all of them
 * exist; otherwise it throws with the first missing ID. The root CoordinatorLayout is held twice,
 * as rootView and as coordinatorLayoutSignupNonCoach.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.WizardHeader;

public final class FragmentSignUpNonCoachBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as coordinatorLayoutSignupNonCoach; both come from
   * casting the view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutSignupNonCoach;

  @NonNull
  public final AppBarLayout appbarLayoutSignupNonCoach;

  @NonNull
  public final Button buttonSignupNonCoachInvite;

  /**
   * Not found by ID: bind casts the root view itself into this field, so it is always equal to
   * getRoot().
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

  private FragmentSignUpNonCoachBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutSignupNonCoach,
      @NonNull AppBarLayout appbarLayoutSignupNonCoach, @NonNull Button buttonSignupNonCoachInvite,
      @NonNull CoordinatorLayout coordinatorLayoutSignupNonCoach,
      @NonNull WizardHeader signupHeaderSignupNonCoach,
      @NonNull FontTextView textViewSignupNonCoachHow,
      @NonNull FontTextView textViewSignupNonCoachSigninLink, @NonNull Toolbar toolbarSignupNonCoach) {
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
  public static FragmentSignUpNonCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpNonCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater hands back the layout root itself, which bind
    // needs. The parent, if given, only shapes LayoutParams until addView below attaches the root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sign_up_non_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpNonCoachBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns any failed lookup into one exit. Because id is assigned before each
    // search, when textView_signup_non_coach_how is missing, id holds that ID after the break. The
    // later two lookups are skipped.
    missingId: {
      id = R.id.CollapsingToolbarLayout_signup_non_coach;
      CollapsingToolbarLayout CollapsingToolbarLayoutSignupNonCoach = ViewBindings.findChildViewById(rootView, id);
      if (CollapsingToolbarLayoutSignupNonCoach == null) {
        break missingId;
      }

      id = R.id.appbarLayout_signup_non_coach;
      AppBarLayout appbarLayoutSignupNonCoach = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutSignupNonCoach == null) {
        break missingId;
      }

      id = R.id.button_signup_non_coach_invite;
      Button buttonSignupNonCoachInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignupNonCoachInvite == null) {
        break missingId;
      }

      // The root is cast rather than searched for because findChildViewById looks only below the
      // root. If the layout root is not a CoordinatorLayout, the ClassCastException comes from
      // here, before the header lookup.
      CoordinatorLayout coordinatorLayoutSignupNonCoach = (CoordinatorLayout) rootView;

      id = R.id.signupHeader_signup_non_coach;
      WizardHeader signupHeaderSignupNonCoach = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderSignupNonCoach == null) {
        break missingId;
      }

      id = R.id.textView_signup_non_coach_how;
      FontTextView textViewSignupNonCoachHow = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignupNonCoachHow == null) {
        break missingId;
      }

      id = R.id.textView_signup_non_coach_signin_link;
      FontTextView textViewSignupNonCoachSigninLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignupNonCoachSigninLink == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_non_coach;
      Toolbar toolbarSignupNonCoach = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignupNonCoach == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast again for rootView, so the
      // first and fifth arguments are the same object.
      return new FragmentSignUpNonCoachBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutSignupNonCoach, appbarLayoutSignupNonCoach,
          buttonSignupNonCoachInvite, coordinatorLayoutSignupNonCoach, signupHeaderSignupNonCoach,
          textViewSignupNonCoachHow, textViewSignupNonCoachSigninLink, toolbarSignupNonCoach);
    }
    // Reached only through a break. getResourceName converts id to a readable name for the
    // message, and the NullPointerException stops bind from ever returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
