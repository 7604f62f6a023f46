/*
 * Holds typed references to the views of the controller_signup_familiar layout. The root is a
 * CoordinatorLayout, containing a collapsing toolbar layout, an app bar layout, a
 * NestedScrollView, a WizardHeader, a toolbar and one ValidationTextInputLayout for a password.
 * Both inflate overloads funnel into bind. bind checks the six ids in a fixed order and either
 * builds the instance or throws a NullPointerException naming the first absent id.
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

// CHECKSTYLE:OFF
public final class ControllerSignupFamiliarBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns the view bind was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutSignupFamiliar;

  @NonNull
  public final AppBarLayout appbarLayoutSignupFamiliar;

  @NonNull
  public final NestedScrollView nestedScrollViewSignupFamiliar;

  @NonNull
  public final WizardHeader signupHeaderSignupFamiliar;

  @NonNull
  public final Toolbar toolbarSignupFamiliar;

  /**
   * Non-null on every instance, like the other public fields, because bind refuses to construct
   * without it.
   */
  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutSignupFamiliarPassword;

  /**
   * Private, so the only instances are those bind creates after every view was found.
   */
  private ControllerSignupFamiliarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutSignupFamiliar,
      @NonNull AppBarLayout appbarLayoutSignupFamiliar,
      @NonNull NestedScrollView nestedScrollViewSignupFamiliar,
      @NonNull WizardHeader signupHeaderSignupFamiliar, @NonNull Toolbar toolbarSignupFamiliar,
      @NonNull ValidationTextInputLayout validationTextInputLayoutSignupFamiliarPassword) {
    this.rootView = rootView;
    this.CollapsingToolbarLayoutSignupFamiliar = CollapsingToolbarLayoutSignupFamiliar;
    this.appbarLayoutSignupFamiliar = appbarLayoutSignupFamiliar;
    this.nestedScrollViewSignupFamiliar = nestedScrollViewSignupFamiliar;
    this.signupHeaderSignupFamiliar = signupHeaderSignupFamiliar;
    this.toolbarSignupFamiliar = toolbarSignupFamiliar;
    this.validationTextInputLayoutSignupFamiliarPassword = validationTextInputLayoutSignupFamiliarPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerSignupFamiliarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSignupFamiliarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's root; the parent,
    // if given, only shapes its layout parameters.
    View root = inflater.inflate(R.layout.controller_signup_familiar, parent, false);
    // A true attachToParent requires a non-null parent; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSignupFamiliarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup. After a break it therefore holds the failing id, which
    // the code after this block reads.
    missingId: {
      id = R.id.CollapsingToolbarLayout_signup_familiar;
      CollapsingToolbarLayout CollapsingToolbarLayoutSignupFamiliar = rootView.findViewById(id);
      if (CollapsingToolbarLayoutSignupFamiliar == null) {
        break missingId;
      }

      id = R.id.appbarLayout_signup_familiar;
      AppBarLayout appbarLayoutSignupFamiliar = rootView.findViewById(id);
      if (appbarLayoutSignupFamiliar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_signup_familiar;
      // A view with this id that is not a NestedScrollView fails with ClassCastException at the
      // assignment rather than at the null check.
      NestedScrollView nestedScrollViewSignupFamiliar = rootView.findViewById(id);
      if (nestedScrollViewSignupFamiliar == null) {
        break missingId;
      }

      id = R.id.signupHeader_signup_familiar;
      WizardHeader signupHeaderSignupFamiliar = rootView.findViewById(id);
      if (signupHeaderSignupFamiliar == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_familiar;
      Toolbar toolbarSignupFamiliar = rootView.findViewById(id);
      if (toolbarSignupFamiliar == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_familiar_password;
      ValidationTextInputLayout validationTextInputLayoutSignupFamiliarPassword = rootView.findViewById(id);
      if (validationTextInputLayoutSignupFamiliarPassword == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a non-CoordinatorLayout root throws
      // ClassCastException here.
      return new ControllerSignupFamiliarBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutSignupFamiliar, appbarLayoutSignupFamiliar,
          nestedScrollViewSignupFamiliar, signupHeaderSignupFamiliar, toolbarSignupFamiliar,
          validationTextInputLayoutSignupFamiliarPassword);
    }
    // For example, a missing password field leaves id at
    // R.id.validationTextInputLayout_signup_familiar_password. The message names that entry even
    // though the first five views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
