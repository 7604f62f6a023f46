/*
 * Binds the views of the invitation sign-up layout to typed fields under a CoordinatorLayout root.
 * Both inflate overloads route the inflated root into bind. bind looks up six required child views
 * by id and also stores the root itself as the coordinator field. Construction is private to the
 * class, so every instance comes from bind with all fields non-null, and the final fields keep
 * those views for the binding's lifetime.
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

public final class FragmentSignUpInvitationBinding implements ViewBinding {
  /**
   * The CoordinatorLayout passed to bind; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutSignupInvitation;

  @NonNull
  public final AppBarLayout appbarLayoutSignupInvitation;

  @NonNull
  public final Button buttonSignupInvitationJoin;

  /**
   * Holds the same object as rootView, so this field and getRoot are interchangeable.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutSignupInvitation;

  @NonNull
  public final WizardHeader signupHeaderSignupInvitation;

  @NonNull
  public final FontTextView textViewSignupInvitationSigninLink;

  @NonNull
  public final Toolbar toolbarSignupInvitation;

  private FragmentSignUpInvitationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutSignupInvitation,
      @NonNull AppBarLayout appbarLayoutSignupInvitation, @NonNull Button buttonSignupInvitationJoin,
      @NonNull CoordinatorLayout coordinatorLayoutSignupInvitation,
      @NonNull WizardHeader signupHeaderSignupInvitation,
      @NonNull FontTextView textViewSignupInvitationSigninLink,
      @NonNull Toolbar toolbarSignupInvitation) {
    this.rootView = rootView;
    this.CollapsingToolbarLayoutSignupInvitation = CollapsingToolbarLayoutSignupInvitation;
    this.appbarLayoutSignupInvitation = appbarLayoutSignupInvitation;
    this.buttonSignupInvitationJoin = buttonSignupInvitationJoin;
    this.coordinatorLayoutSignupInvitation = coordinatorLayoutSignupInvitation;
    this.signupHeaderSignupInvitation = signupHeaderSignupInvitation;
    this.textViewSignupInvitationSigninLink = textViewSignupInvitationSigninLink;
    this.toolbarSignupInvitation = toolbarSignupInvitation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false, so the parent only supplies layout parameters. When
    // attachToParent is true, the next lines attach the root by hand, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInvitationBinding bind(@NonNull View rootView) {
    int id;
    // The id of each view is stored before its lookup, so leaving the block early keeps the id of
    // the first absent view. For example, if the collapsing toolbar is found but the app bar is
    // not, id stays R.id.appbarLayout_signup_invitation and the error names it.
    missingId: {
      id = R.id.CollapsingToolbarLayout_signup_invitation;
      CollapsingToolbarLayout CollapsingToolbarLayoutSignupInvitation = ViewBindings.findChildViewById(rootView, id);
      if (CollapsingToolbarLayoutSignupInvitation == null) {
        break missingId;
      }

      id = R.id.appbarLayout_signup_invitation;
      AppBarLayout appbarLayoutSignupInvitation = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutSignupInvitation == null) {
        break missingId;
      }

      id = R.id.button_signup_invitation_join;
      Button buttonSignupInvitationJoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignupInvitationJoin == null) {
        break missingId;
      }

      // The root view itself is the invitation coordinator layout.
      CoordinatorLayout coordinatorLayoutSignupInvitation = (CoordinatorLayout) rootView;

      // The root cast above does not change id, so a failed root cast raises ClassCastException
      // rather than reaching the missing-id path. That cast happens only after the first three
      // lookups succeed and before the header is searched.
      id = R.id.signupHeader_signup_invitation;
      WizardHeader signupHeaderSignupInvitation = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderSignupInvitation == null) {
        break missingId;
      }

      id = R.id.textView_signup_invitation_signin_link;
      FontTextView textViewSignupInvitationSigninLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignupInvitationSigninLink == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_invitation;
      Toolbar toolbarSignupInvitation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignupInvitation == null) {
        break missingId;
      }

      // Reached when all six lookups succeed; casting rootView again yields the object already
      // held in coordinatorLayoutSignupInvitation.
      return new FragmentSignUpInvitationBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutSignupInvitation, appbarLayoutSignupInvitation,
          buttonSignupInvitationJoin, coordinatorLayoutSignupInvitation,
          signupHeaderSignupInvitation, textViewSignupInvitationSigninLink, toolbarSignupInvitation);
    }
    // Resolves the remembered id to its resource name and throws, so a missing view never produces
    // a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
