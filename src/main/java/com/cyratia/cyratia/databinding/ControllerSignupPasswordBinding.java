/*
 * Binds the password signup layout, rooted at a CoordinatorLayout, to typed fields for its app
 * bar, collapsing toolbar, scroll view, wizard header, toolbar and password validation input. Both
 * inflate overloads end in bind. bind resolves each view by id under the root and either builds
 * the binding or throws a NullPointerException naming the first id it failed to find. Since the
 * constructor is private, every instance holds views already confirmed present.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.core.views.ui.WizardHeader;
import com.cyratia.cyratia.R;

public final class ControllerSignupPasswordBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it already typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutSignupPassword;

  @NonNull
  public final AppBarLayout appbarLayoutSignupPassword;

  @NonNull
  public final NestedScrollView nestedScrollViewSignupFamiliar;

  @NonNull
  public final WizardHeader signupHeaderSignupPassword;

  @NonNull
  public final Toolbar toolbarSignupPassword;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutSignupPasswordPassword;

  private ControllerSignupPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutSignupPassword,
      @NonNull AppBarLayout appbarLayoutSignupPassword,
      @NonNull NestedScrollView nestedScrollViewSignupFamiliar,
      @NonNull WizardHeader signupHeaderSignupPassword, @NonNull Toolbar toolbarSignupPassword,
      @NonNull ValidationTextInputLayout validationTextInputLayoutSignupPasswordPassword) {
    this.rootView = rootView;
    this.CollapsingToolbarLayoutSignupPassword = CollapsingToolbarLayoutSignupPassword;
    this.appbarLayoutSignupPassword = appbarLayoutSignupPassword;
    this.nestedScrollViewSignupFamiliar = nestedScrollViewSignupFamiliar;
    this.signupHeaderSignupPassword = signupHeaderSignupPassword;
    this.toolbarSignupPassword = toolbarSignupPassword;
    this.validationTextInputLayoutSignupPasswordPassword = validationTextInputLayoutSignupPasswordPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSignupPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params and no attachment; adding getRoot() to a view
    // tree is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSignupPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the root view itself, with any parent used only for
    // layout params. Attaching happens through addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.controller_signup_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSignupPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The order of these checks decides what gets reported. With the scroll view and the toolbar
      // both missing, the loop breaks at the scroll view, so only its id appears in the message.
      id = R.id.CollapsingToolbarLayout_signup_password;
      CollapsingToolbarLayout CollapsingToolbarLayoutSignupPassword = rootView.findViewById(id);
      if (CollapsingToolbarLayoutSignupPassword == null) {
        break missingId;
      }

      id = R.id.appbarLayout_signup_password;
      AppBarLayout appbarLayoutSignupPassword = rootView.findViewById(id);
      if (appbarLayoutSignupPassword == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_signup_familiar;
      NestedScrollView nestedScrollViewSignupFamiliar = rootView.findViewById(id);
      if (nestedScrollViewSignupFamiliar == null) {
        break missingId;
      }

      id = R.id.signupHeader_signup_password;
      WizardHeader signupHeaderSignupPassword = rootView.findViewById(id);
      if (signupHeaderSignupPassword == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_password;
      Toolbar toolbarSignupPassword = rootView.findViewById(id);
      if (toolbarSignupPassword == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_password_password;
      ValidationTextInputLayout validationTextInputLayoutSignupPasswordPassword = rootView.findViewById(id);
      if (validationTextInputLayoutSignupPasswordPassword == null) {
        break missingId;
      }

      // Casting the root assumes the layout is rooted at a CoordinatorLayout; another root type
      // fails with ClassCastException even though all six lookups succeeded.
      return new ControllerSignupPasswordBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutSignupPassword, appbarLayoutSignupPassword,
          nestedScrollViewSignupFamiliar, signupHeaderSignupPassword, toolbarSignupPassword,
          validationTextInputLayoutSignupPasswordPassword);
    }
    // Only a break reaches this point, so id names the view found missing, resolved to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
