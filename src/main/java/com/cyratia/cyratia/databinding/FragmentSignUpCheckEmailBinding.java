/*
 * Binds the views of the check-email sign-up layout to typed fields so callers can use them
 * without looking them up. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up seven required child views by id, stops at the first one that is absent, and
 * otherwise builds the instance through the private constructor. The root must be a
 * CoordinatorLayout, getRoot returns that same view, and the public fields are final, so they
 * never change after bind.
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

public final class FragmentSignUpCheckEmailBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to CoordinatorLayout; getRoot hands back this object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutSignupCheckEmail;

  @NonNull
  public final AppBarLayout appbarLayoutSignupCheckEmail;

  @NonNull
  public final Button buttonSignupCheckEmailOpen;

  @NonNull
  public final WizardHeader signupHeaderSignupCheckEmail;

  @NonNull
  public final FontTextView textViewSignupCheckEmailLinkSentText;

  @NonNull
  public final FontTextView textViewSignupCheckEmailSigninLink;

  @NonNull
  public final Toolbar toolbarSignupCheckEmail;

  /**
   * Being private, the constructor can only be called from bind, so every field it receives has
   * already passed a non-null check there.
   */
  private FragmentSignUpCheckEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutSignupCheckEmail,
      @NonNull AppBarLayout appbarLayoutSignupCheckEmail,
      @NonNull Button buttonSignupCheckEmailOpen, @NonNull WizardHeader signupHeaderSignupCheckEmail,
      @NonNull FontTextView textViewSignupCheckEmailLinkSentText,
      @NonNull FontTextView textViewSignupCheckEmailSigninLink,
      @NonNull Toolbar toolbarSignupCheckEmail) {
    this.rootView = rootView;
    this.CollapsingToolbarLayoutSignupCheckEmail = CollapsingToolbarLayoutSignupCheckEmail;
    this.appbarLayoutSignupCheckEmail = appbarLayoutSignupCheckEmail;
    this.buttonSignupCheckEmailOpen = buttonSignupCheckEmailOpen;
    this.signupHeaderSignupCheckEmail = signupHeaderSignupCheckEmail;
    this.textViewSignupCheckEmailLinkSentText = textViewSignupCheckEmailLinkSentText;
    this.textViewSignupCheckEmailSigninLink = textViewSignupCheckEmailSigninLink;
    this.toolbarSignupCheckEmail = toolbarSignupCheckEmail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, even when attachToParent is true.
    // The parent only supplies layout parameters here, and the attach happens by hand below.
    // Passing attachToParent true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_sign_up_check_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpCheckEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // missing view. For example, if the collapsing toolbar and app bar are found but the open
    // button is not, id becomes R.id.button_signup_check_email_open and every later lookup is
    // skipped.
    missingId: {
      id = R.id.CollapsingToolbarLayout_signup_check_email;
      CollapsingToolbarLayout CollapsingToolbarLayoutSignupCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (CollapsingToolbarLayoutSignupCheckEmail == null) {
        break missingId;
      }

      id = R.id.appbarLayout_signup_check_email;
      AppBarLayout appbarLayoutSignupCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutSignupCheckEmail == null) {
        break missingId;
      }

      id = R.id.button_signup_check_email_open;
      Button buttonSignupCheckEmailOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignupCheckEmailOpen == null) {
        break missingId;
      }

      id = R.id.signupHeader_signup_check_email;
      WizardHeader signupHeaderSignupCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderSignupCheckEmail == null) {
        break missingId;
      }

      id = R.id.textView_signup_check_email_link_sent_text;
      FontTextView textViewSignupCheckEmailLinkSentText = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignupCheckEmailLinkSentText == null) {
        break missingId;
      }

      id = R.id.textView_signup_check_email_signin_link;
      FontTextView textViewSignupCheckEmailSigninLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewSignupCheckEmailSigninLink == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_check_email;
      Toolbar toolbarSignupCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignupCheckEmail == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if bind
      // was given a root that is not a CoordinatorLayout.
      return new FragmentSignUpCheckEmailBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutSignupCheckEmail, appbarLayoutSignupCheckEmail,
          buttonSignupCheckEmailOpen, signupHeaderSignupCheckEmail,
          textViewSignupCheckEmailLinkSentText, textViewSignupCheckEmailSigninLink,
          toolbarSignupCheckEmail);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message, so a
    // missing view fails loudly instead of yielding a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
