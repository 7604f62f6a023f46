/*
 * Gives typed access to the views of the fragment_sign_up_password layout: an app bar with toolbar
 * and header, a scroll view holding a password field, and a card with an image and two text views.
 * Both inflate overloads produce the root view and hand it to bind. bind searches for eleven child
 * views by ID, one after another, and either builds the holder or throws with the first missing
 * ID. Unlike the layout root, none of the eleven is taken by cast, so every public field comes
 * from an ID search below the root.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.core.views.ui.WizardHeader;

public final class FragmentSignUpPasswordBinding implements ViewBinding {
  /**
   * The CoordinatorLayout passed to bind, returned unchanged by getRoot. It has no separate public
   * field, so callers reach it only through getRoot().
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutSignupPassword;

  @NonNull
  public final AppBarLayout appbarLayoutSignupPassword;

  /**
   * Found by ID within the root's descendants. It is a separate view from the text and image
   * fields below, which are found by their own IDs and not through this card.
   */
  @NonNull
  public final CardView cardViewSignupSkipPassword;

  @NonNull
  public final ImageView circleImageViewCardSignupSkipPassword;

  @NonNull
  public final RelativeLayout leftWrapper;

  @NonNull
  public final NestedScrollView nestedScrollViewSignupFamiliar;

  @NonNull
  public final WizardHeader signupHeaderSignupPassword;

  @NonNull
  public final FontTextView textViewCardSignupSkipPasswordText;

  @NonNull
  public final FontTextView textViewCardSignupSkipPasswordTitle;

  @NonNull
  public final Toolbar toolbarSignupPassword;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutSignupPasswordPassword;

  /**
   * Private and reached only from bind, which passes the root plus eleven views that all passed a
   * null check. Because the fields are final, a holder always points at one fixed view tree.
   */
  private FragmentSignUpPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutSignupPassword,
      @NonNull AppBarLayout appbarLayoutSignupPassword,
      @NonNull CardView cardViewSignupSkipPassword,
      @NonNull ImageView circleImageViewCardSignupSkipPassword,
      @NonNull RelativeLayout leftWrapper, @NonNull NestedScrollView nestedScrollViewSignupFamiliar,
      @NonNull WizardHeader signupHeaderSignupPassword,
      @NonNull FontTextView textViewCardSignupSkipPasswordText,
      @NonNull FontTextView textViewCardSignupSkipPasswordTitle,
      @NonNull Toolbar toolbarSignupPassword,
      @NonNull ValidationTextInputLayout validationTextInputLayoutSignupPasswordPassword) {
    this.rootView = rootView;
    this.CollapsingToolbarLayoutSignupPassword = CollapsingToolbarLayoutSignupPassword;
    this.appbarLayoutSignupPassword = appbarLayoutSignupPassword;
    this.cardViewSignupSkipPassword = cardViewSignupSkipPassword;
    this.circleImageViewCardSignupSkipPassword = circleImageViewCardSignupSkipPassword;
    this.leftWrapper = leftWrapper;
    this.nestedScrollViewSignupFamiliar = nestedScrollViewSignupFamiliar;
    this.signupHeaderSignupPassword = signupHeaderSignupPassword;
    this.textViewCardSignupSkipPasswordText = textViewCardSignupSkipPasswordText;
    this.textViewCardSignupSkipPasswordTitle = textViewCardSignupSkipPasswordTitle;
    this.toolbarSignupPassword = toolbarSignupPassword;
    this.validationTextInputLayoutSignupPasswordPassword = validationTextInputLayoutSignupPasswordPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of the parent, which is what
    // bind must receive. Any given parent still decides the root's LayoutParams, and attaching is
    // left to addView. With attachToParent true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.fragment_sign_up_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One exit path for all eleven lookups. Each assigns its ID to id before searching, so after a
    // break id names the failed view. For example, if only the password input is absent, the ten
    // earlier lookups succeed and the exception names
    // validationTextInputLayout_signup_password_password.
    missingId: {
      id = R.id.CollapsingToolbarLayout_signup_password;
      CollapsingToolbarLayout CollapsingToolbarLayoutSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (CollapsingToolbarLayoutSignupPassword == null) {
        break missingId;
      }

      id = R.id.appbarLayout_signup_password;
      AppBarLayout appbarLayoutSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutSignupPassword == null) {
        break missingId;
      }

      id = R.id.cardView_signup_skip_password;
      CardView cardViewSignupSkipPassword = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSignupSkipPassword == null) {
        break missingId;
      }

      id = R.id.circleImageView_card_signup_skip_password;
      ImageView circleImageViewCardSignupSkipPassword = ViewBindings.findChildViewById(rootView, id);
      if (circleImageViewCardSignupSkipPassword == null) {
        break missingId;
      }

      id = R.id.left_wrapper;
      RelativeLayout leftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (leftWrapper == null) {
        break missingId;
      }

      id = R.id.nestedScrollView_signup_familiar;
      NestedScrollView nestedScrollViewSignupFamiliar = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewSignupFamiliar == null) {
        break missingId;
      }

      id = R.id.signupHeader_signup_password;
      WizardHeader signupHeaderSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (signupHeaderSignupPassword == null) {
        break missingId;
      }

      id = R.id.textView_card_signup_skip_password_text;
      FontTextView textViewCardSignupSkipPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardSignupSkipPasswordText == null) {
        break missingId;
      }

      id = R.id.textView_card_signup_skip_password_title;
      FontTextView textViewCardSignupSkipPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardSignupSkipPasswordTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_signup_password;
      Toolbar toolbarSignupPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSignupPassword == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_signup_password_password;
      ValidationTextInputLayout validationTextInputLayoutSignupPasswordPassword = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutSignupPasswordPassword == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup succeeded. A root of another
      // type therefore throws ClassCastException only when all eleven children are present.
      return new FragmentSignUpPasswordBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutSignupPassword, appbarLayoutSignupPassword,
          cardViewSignupSkipPassword, circleImageViewCardSignupSkipPassword, leftWrapper,
          nestedScrollViewSignupFamiliar, signupHeaderSignupPassword,
          textViewCardSignupSkipPasswordText, textViewCardSignupSkipPasswordTitle,
          toolbarSignupPassword, validationTextInputLayoutSignupPasswordPassword);
    }
    // Converts the failed numeric id into its package:type/entry resource name for the message.
    // Throwing here means bind returns either a complete holder or nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
