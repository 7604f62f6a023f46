/*
 * Holds typed references to the views of the controller_signup_check_email layout. The root is a
 * CoordinatorLayout, with a collapsing toolbar layout, an app bar layout, a toolbar, a
 * WizardHeader, a button and two FontTextView text views beneath it. The inflate overloads create
 * the view tree and pass its root to bind. bind resolves the seven child views by id and
 * constructs the instance only if each one is present; otherwise it throws a NullPointerException
 * naming the first missing id.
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
public final class ControllerSignupCheckEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout, the type bind requires the root to have.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field name begins with a capital letter, matching its id
   * CollapsingToolbarLayout_signup_check_email; it is still an ordinary instance field.
   */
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
   * Called only from bind once all seven lookups have returned non-null, so the public fields it
   * sets are never null.
   */
  private ControllerSignupCheckEmailBinding(@NonNull CoordinatorLayout rootView,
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
  public static ControllerSignupCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from XML are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerSignupCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent; bind must
    // receive the layout's own root.
    View root = inflater.inflate(R.layout.controller_signup_check_email, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerSignupCheckEmailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out past the return below; id still holds the id of that lookup,
    // so the exception can name it.
    missingId: {
      id = R.id.CollapsingToolbarLayout_signup_check_email;
      CollapsingToolbarLayout CollapsingToolbarLayoutSignupCheckEmail = rootView.findViewById(id);
      if (CollapsingToolbarLayoutSignupCheckEmail == null) {
        break missingId;
      }

      id = R.id.appbarLayout_signup_check_email;
      AppBarLayout appbarLayoutSignupCheckEmail = rootView.findViewById(id);
      if (appbarLayoutSignupCheckEmail == null) {
        break missingId;
      }

      id = R.id.button_signup_check_email_open;
      // A view found under this id that is not a Button fails here with ClassCastException, not
      // with the missing-view exception.
      Button buttonSignupCheckEmailOpen = rootView.findViewById(id);
      if (buttonSignupCheckEmailOpen == null) {
        break missingId;
      }

      id = R.id.signupHeader_signup_check_email;
      WizardHeader signupHeaderSignupCheckEmail = rootView.findViewById(id);
      if (signupHeaderSignupCheckEmail == null) {
        break missingId;
      }

      id = R.id.textView_signup_check_email_link_sent_text;
      FontTextView textViewSignupCheckEmailLinkSentText = rootView.findViewById(id);
      if (textViewSignupCheckEmailLinkSentText == null) {
        break missingId;
      }

      id = R.id.textView_signup_check_email_signin_link;
      FontTextView textViewSignupCheckEmailSigninLink = rootView.findViewById(id);
      if (textViewSignupCheckEmailSigninLink == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_check_email;
      Toolbar toolbarSignupCheckEmail = rootView.findViewById(id);
      if (toolbarSignupCheckEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a
      // CoordinatorLayout, even though all child lookups succeeded.
      return new ControllerSignupCheckEmailBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutSignupCheckEmail, appbarLayoutSignupCheckEmail,
          buttonSignupCheckEmailOpen, signupHeaderSignupCheckEmail,
          textViewSignupCheckEmailLinkSentText, textViewSignupCheckEmailSigninLink,
          toolbarSignupCheckEmail);
    }
    // For example, if the button is absent, the first two lookups succeed and id remains
    // R.id.button_signup_check_email_open, so the message ends with
    // id/button_signup_check_email_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
