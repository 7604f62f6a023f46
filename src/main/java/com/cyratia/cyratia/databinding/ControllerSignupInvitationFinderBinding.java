/*
 * Holds typed references to the views of the controller_signup_invitation_finder layout, whose ids
 * use the signup_email naming. Beneath a CoordinatorLayout root are a collapsing toolbar layout,
 * an app bar layout, a WizardHeader, a toolbar and a ValidationTextInputLayout email field. The
 * root is also exposed as signupRoot. bind looks up the five child ids in order and builds the
 * instance only if all exist; otherwise it throws a NullPointerException naming the first missing
 * one.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.core.views.ui.WizardHeader;
import com.cyratia.cyratia.R;

// CHECKSTYLE:OFF
public final class ControllerSignupInvitationFinderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutSignupEmail;

  @NonNull
  public final AppBarLayout appbarLayoutSignupEmail;

  @NonNull
  public final WizardHeader signupHeaderSignupEmail;

  /**
   * The same object as rootView; bind assigns it from the root without a lookup.
   */
  @NonNull
  public final CoordinatorLayout signupRoot;

  @NonNull
  public final Toolbar toolbarSignupEmail;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutSignupEmailEmail;

  /**
   * Private so that instances exist only after bind has found every view.
   */
  private ControllerSignupInvitationFinderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutSignupEmail,
      @NonNull AppBarLayout appbarLayoutSignupEmail,
      @NonNull WizardHeader signupHeaderSignupEmail, @NonNull CoordinatorLayout signupRoot,
      @NonNull Toolbar toolbarSignupEmail,
      @NonNull ValidationTextInputLayout validationTextInputLayoutSignupEmailEmail) {
    this.rootView = rootView;
    this.CollapsingToolbarLayoutSignupEmail = CollapsingToolbarLayoutSignupEmail;
    this.appbarLayoutSignupEmail = appbarLayoutSignupEmail;
    this.signupHeaderSignupEmail = signupHeaderSignupEmail;
    this.signupRoot = signupRoot;
    this.toolbarSignupEmail = toolbarSignupEmail;
    this.validationTextInputLayoutSignupEmailEmail = validationTextInputLayoutSignupEmailEmail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSignupInvitationFinderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means the root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSignupInvitationFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind, not the
    // parent.
    View root = inflater.inflate(R.layout.controller_signup_invitation_finder, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSignupInvitationFinderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks to the throw below, with id still holding the id that was not
    // found.
    missingId: {
      id = R.id.CollapsingToolbarLayout_signup_email;
      CollapsingToolbarLayout CollapsingToolbarLayoutSignupEmail = rootView.findViewById(id);
      if (CollapsingToolbarLayoutSignupEmail == null) {
        break missingId;
      }

      id = R.id.appbarLayout_signup_email;
      AppBarLayout appbarLayoutSignupEmail = rootView.findViewById(id);
      if (appbarLayoutSignupEmail == null) {
        break missingId;
      }

      id = R.id.signupHeader_signup_email;
      WizardHeader signupHeaderSignupEmail = rootView.findViewById(id);
      if (signupHeaderSignupEmail == null) {
        break missingId;
      }

      // Cast from the root without findViewById or a null check; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout signupRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar_signup_email;
      Toolbar toolbarSignupEmail = rootView.findViewById(id);
      if (toolbarSignupEmail == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_email_email;
      ValidationTextInputLayout validationTextInputLayoutSignupEmailEmail = rootView.findViewById(id);
      if (validationTextInputLayoutSignupEmailEmail == null) {
        break missingId;
      }

      // rootView and signupRoot are passed as the same object.
      return new ControllerSignupInvitationFinderBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutSignupEmail, appbarLayoutSignupEmail, signupHeaderSignupEmail,
          signupRoot, toolbarSignupEmail, validationTextInputLayoutSignupEmailEmail);
    }
    // For example, if the email field is missing, id holds
    // R.id.validationTextInputLayout_signup_email_email and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
