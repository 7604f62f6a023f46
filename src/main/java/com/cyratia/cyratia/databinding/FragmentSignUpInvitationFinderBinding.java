/*
 * Gives typed access to the views of the fragment_sign_up_invitation_finder layout, whose root
 * must be a CoordinatorLayout. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required child by ID and then builds the holder, or throws an exception
 * that names the first ID it could not find. The fields are final and set once by the private
 * constructor, and rootView and signupRoot hold the same root object.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.core.views.ui.WizardHeader;

public final class FragmentSignUpInvitationFinderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets this to the same CoordinatorLayout it stores in signupRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutSignupEmail;

  @NonNull
  public final AppBarLayout appbarLayoutSignupEmail;

  @NonNull
  public final NestedScrollView signUpInvitationFinderScrollView;

  @NonNull
  public final WizardHeader signupHeaderSignupEmail;

  /**
   * The layout's own root, reached by a cast in bind rather than by an ID search, so it is the
   * same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout signupRoot;

  @NonNull
  public final Toolbar toolbarSignupEmail;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutSignupEmailEmail;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null before calling it.
   */
  private FragmentSignUpInvitationFinderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutSignupEmail,
      @NonNull AppBarLayout appbarLayoutSignupEmail,
      @NonNull NestedScrollView signUpInvitationFinderScrollView,
      @NonNull WizardHeader signupHeaderSignupEmail, @NonNull CoordinatorLayout signupRoot,
      @NonNull Toolbar toolbarSignupEmail,
      @NonNull ValidationTextInputLayout validationTextInputLayoutSignupEmailEmail) {
    this.rootView = rootView;
    this.CollapsingToolbarLayoutSignupEmail = CollapsingToolbarLayoutSignupEmail;
    this.appbarLayoutSignupEmail = appbarLayoutSignupEmail;
    this.signUpInvitationFinderScrollView = signUpInvitationFinderScrollView;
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
  public static FragmentSignUpInvitationFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInvitationFinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes LayoutInflater return the layout root rather than the parent, while
    // a non-null parent still supplies the root's LayoutParams. Attaching is then done by addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_invitation_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInvitationFinderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so on break id holds the first view that was
    // not found. Views after it in this order are never checked, and only that one ID is reported.
    missingId: {
      id = R.id.CollapsingToolbarLayout_signup_email;
      CollapsingToolbarLayout CollapsingToolbarLayoutSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (CollapsingToolbarLayoutSignupEmail == null) {
        break missingId;
      }

      id = R.id.appbarLayout_signup_email;
      AppBarLayout appbarLayoutSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutSignupEmail == null) {
        break missingId;
      }

      id = R.id.sign_up_invitation_finder_scroll_view;
      NestedScrollView signUpInvitationFinderScrollView = ViewBindings.findChildViewById(rootView, id);
      if (signUpInvitationFinderScrollView == null) {
        break missingId;
      }

      id = R.id.signupHeader_signup_email;
      WizardHeader signupHeaderSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderSignupEmail == null) {
        break missingId;
      }

      // Cast instead of looked up because findChildViewById searches only the root's descendants,
      // never the root itself. A root of any other type throws ClassCastException here.
      CoordinatorLayout signupRoot = (CoordinatorLayout) rootView;

      id = R.id.toolbar_signup_email;
      Toolbar toolbarSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignupEmail == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_email_email;
      ValidationTextInputLayout validationTextInputLayoutSignupEmailEmail = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutSignupEmailEmail == null) {
        break missingId;
      }

      return new FragmentSignUpInvitationFinderBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutSignupEmail, appbarLayoutSignupEmail,
          signUpInvitationFinderScrollView, signupHeaderSignupEmail, signupRoot, toolbarSignupEmail,
          validationTextInputLayoutSignupEmailEmail);
    }
    // Turns the numeric ID into its resource name, such as package:id/toolbar_signup_email, for
    // the message. Because this path always throws, bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
