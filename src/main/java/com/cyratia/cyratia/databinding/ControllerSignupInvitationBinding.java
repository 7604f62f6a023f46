/*
 * Holds typed references to the views of the controller_signup_invitation layout. It includes a
 * collapsing toolbar layout, an app bar layout, a join button, a WizardHeader, a FontTextView
 * sign-in link and a toolbar, all under a CoordinatorLayout root. That root is also exposed a
 * second time as coordinatorLayoutSignupInvitation. The inflate overloads hand the inflated root
 * to bind. bind looks up the six child ids and constructs the instance only when all are found,
 * otherwise throwing a NullPointerException naming the first missing one.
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

// CHECKSTYLE:OFF
public final class ControllerSignupInvitationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutSignupInvitation;

  @NonNull
  public final AppBarLayout appbarLayoutSignupInvitation;

  @NonNull
  public final Button buttonSignupInvitationJoin;

  /**
   * Refers to the same object as rootView, since bind takes it from the root instead of looking it
   * up. getRoot and this field therefore return one view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayoutSignupInvitation;

  @NonNull
  public final WizardHeader signupHeaderSignupInvitation;

  @NonNull
  public final FontTextView textViewSignupInvitationSigninLink;

  @NonNull
  public final Toolbar toolbarSignupInvitation;

  /**
   * Only bind reaches this constructor, after every lookup has succeeded.
   */
  private ControllerSignupInvitationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutSignupInvitation,
      @NonNull AppBarLayout appbarLayoutSignupInvitation,
      @NonNull Button buttonSignupInvitationJoin,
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
  public static ControllerSignupInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSignupInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root, not the parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.controller_signup_invitation, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSignupInvitationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the id being looked up; on a break it names the failed view in the message built
    // after this block.
    missingId: {
      id = R.id.CollapsingToolbarLayout_signup_invitation;
      CollapsingToolbarLayout CollapsingToolbarLayoutSignupInvitation = rootView.findViewById(id);
      if (CollapsingToolbarLayoutSignupInvitation == null) {
        break missingId;
      }

      id = R.id.appbarLayout_signup_invitation;
      AppBarLayout appbarLayoutSignupInvitation = rootView.findViewById(id);
      if (appbarLayoutSignupInvitation == null) {
        break missingId;
      }

      id = R.id.button_signup_invitation_join;
      Button buttonSignupInvitationJoin = rootView.findViewById(id);
      if (buttonSignupInvitationJoin == null) {
        break missingId;
      }

      // Taken from the root directly, with no findViewById, no null check and no change to id. A
      // root of another type throws ClassCastException here, before the remaining lookups run.
      CoordinatorLayout coordinatorLayoutSignupInvitation = (CoordinatorLayout) rootView;

      id = R.id.signupHeader_signup_invitation;
      WizardHeader signupHeaderSignupInvitation = rootView.findViewById(id);
      if (signupHeaderSignupInvitation == null) {
        break missingId;
      }

      id = R.id.textView_signup_invitation_signin_link;
      FontTextView textViewSignupInvitationSigninLink = rootView.findViewById(id);
      if (textViewSignupInvitationSigninLink == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_invitation;
      Toolbar toolbarSignupInvitation = rootView.findViewById(id);
      if (toolbarSignupInvitation == null) {
        break missingId;
      }

      // The same root cast is repeated for the rootView argument, so both constructor parameters
      // receive one object.
      return new ControllerSignupInvitationBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutSignupInvitation, appbarLayoutSignupInvitation,
          buttonSignupInvitationJoin, coordinatorLayoutSignupInvitation, signupHeaderSignupInvitation,
          textViewSignupInvitationSigninLink, toolbarSignupInvitation);
    }
    // For example, if the sign-in link is missing, id holds
    // R.id.textView_signup_invitation_signin_link and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
