/*
 * Gives typed access to the card_signup_skip_password layout: a CardView root, an image, a wrapper
 * layout and two text views. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to a parent, and pass the root to bind. bind casts the root, looks up four
 * children in order, and either builds the binding or throws an error naming the first missing id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public final class CardSignupSkipPasswordBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewSignupSkipPassword;

  @NonNull
  public final ImageView circleImageViewCardSignupSkipPassword;

  @NonNull
  public final RelativeLayout leftWrapper;

  @NonNull
  public final FontTextView textViewCardSignupSkipPasswordText;

  @NonNull
  public final FontTextView textViewCardSignupSkipPasswordTitle;

  /**
   * The constructor only stores references and is reached only from bind after every lookup has
   * succeeded. bind passes the same CardView as both rootView and cardViewSignupSkipPassword.
   */
  private CardSignupSkipPasswordBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewSignupSkipPassword,
      @NonNull ImageView circleImageViewCardSignupSkipPassword, @NonNull RelativeLayout leftWrapper,
      @NonNull FontTextView textViewCardSignupSkipPasswordText,
      @NonNull FontTextView textViewCardSignupSkipPasswordTitle) {
    this.rootView = rootView;
    this.cardViewSignupSkipPassword = cardViewSignupSkipPassword;
    this.circleImageViewCardSignupSkipPassword = circleImageViewCardSignupSkipPassword;
    this.leftWrapper = leftWrapper;
    this.textViewCardSignupSkipPasswordText = textViewCardSignupSkipPasswordText;
    this.textViewCardSignupSkipPasswordTitle = textViewCardSignupSkipPasswordTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSignupSkipPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSignupSkipPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the card itself is returned for bind to cast. When
    // attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.card_signup_skip_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSignupSkipPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing-view check.
      CardView cardViewSignupSkipPassword = (CardView) rootView;

      id = R.id.circleImageView_card_signup_skip_password;
      // findViewById returns null for an id that is not found in rootView or its descendants,
      // which sends control to the throw below. A view found with the wrong type throws
      // ClassCastException here instead.
      ImageView circleImageViewCardSignupSkipPassword = rootView.findViewById(id);
      if (circleImageViewCardSignupSkipPassword == null) {
        break missingId;
      }

      id = R.id.left_wrapper;
      RelativeLayout leftWrapper = rootView.findViewById(id);
      if (leftWrapper == null) {
        break missingId;
      }

      id = R.id.textView_card_signup_skip_password_text;
      FontTextView textViewCardSignupSkipPasswordText = rootView.findViewById(id);
      if (textViewCardSignupSkipPasswordText == null) {
        break missingId;
      }

      id = R.id.textView_card_signup_skip_password_title;
      FontTextView textViewCardSignupSkipPasswordTitle = rootView.findViewById(id);
      if (textViewCardSignupSkipPasswordTitle == null) {
        break missingId;
      }

      return new CardSignupSkipPasswordBinding((CardView) rootView, cardViewSignupSkipPassword,
          circleImageViewCardSignupSkipPassword, leftWrapper, textViewCardSignupSkipPasswordText,
          textViewCardSignupSkipPasswordTitle);
    }
    // Control reaches here only through a break, with id holding the first failed lookup. For
    // example, if left_wrapper and both text views were missing, left_wrapper is named because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
