/*
 * Binds the expiring-trial card layout, rooted in a CardView, to seven typed child references,
 * including the LinearLayout that holds the upgrade section. inflate builds the view tree and
 * passes it to bind, which finds each child by id in a fixed order. The binding exists only when
 * every child was found; otherwise bind throws with the first missing id's name.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public final class CardExpiringTrialBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private as ViewBinding exposes the root only through that method.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView fontTextViewUpgradeNow;

  @NonNull
  public final ImageView imageViewTrialCardIcon;

  @NonNull
  public final LinearLayout linearLayoutUpgradeNowSection;

  @NonNull
  public final FontTextView textViewFreeTrialFeatureText;

  @NonNull
  public final FontTextView textViewFreeTrialRemainingDays;

  @NonNull
  public final FontTextView textViewTrialCardClose;

  @NonNull
  public final View viewLineSeparator;

  /**
   * Only bind calls this, after confirming each reference is non-null.
   */
  private CardExpiringTrialBinding(@NonNull CardView rootView,
      @NonNull FontTextView fontTextViewUpgradeNow, @NonNull ImageView imageViewTrialCardIcon,
      @NonNull LinearLayout linearLayoutUpgradeNowSection,
      @NonNull FontTextView textViewFreeTrialFeatureText,
      @NonNull FontTextView textViewFreeTrialRemainingDays,
      @NonNull FontTextView textViewTrialCardClose, @NonNull View viewLineSeparator) {
    this.rootView = rootView;
    this.fontTextViewUpgradeNow = fontTextViewUpgradeNow;
    this.imageViewTrialCardIcon = imageViewTrialCardIcon;
    this.linearLayoutUpgradeNowSection = linearLayoutUpgradeNowSection;
    this.textViewFreeTrialFeatureText = textViewFreeTrialFeatureText;
    this.textViewFreeTrialRemainingDays = textViewFreeTrialRemainingDays;
    this.textViewTrialCardClose = textViewTrialCardClose;
    this.viewLineSeparator = viewLineSeparator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardExpiringTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardExpiringTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the card root that bind needs; a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.card_expiring_trial, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardExpiringTrialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks past the constructor with id set to that view's id, so lookups
    // after it never run.
    missingId: {
      id = R.id.fontTextView_upgrade_now;
      // The found view is cast to the local's type, so a view with this id but another class
      // throws ClassCastException here.
      FontTextView fontTextViewUpgradeNow = rootView.findViewById(id);
      if (fontTextViewUpgradeNow == null) {
        break missingId;
      }

      id = R.id.imageView_trial_card_icon;
      ImageView imageViewTrialCardIcon = rootView.findViewById(id);
      if (imageViewTrialCardIcon == null) {
        break missingId;
      }

      id = R.id.linearLayout_upgrade_now_section;
      LinearLayout linearLayoutUpgradeNowSection = rootView.findViewById(id);
      if (linearLayoutUpgradeNowSection == null) {
        break missingId;
      }

      id = R.id.textView_free_trial_feature_text;
      FontTextView textViewFreeTrialFeatureText = rootView.findViewById(id);
      if (textViewFreeTrialFeatureText == null) {
        break missingId;
      }

      id = R.id.textView_free_trial_remaining_days;
      FontTextView textViewFreeTrialRemainingDays = rootView.findViewById(id);
      if (textViewFreeTrialRemainingDays == null) {
        break missingId;
      }

      id = R.id.textView_trial_card_close;
      FontTextView textViewTrialCardClose = rootView.findViewById(id);
      if (textViewTrialCardClose == null) {
        break missingId;
      }

      id = R.id.view_line_separator;
      View viewLineSeparator = rootView.findViewById(id);
      if (viewLineSeparator == null) {
        break missingId;
      }

      // The CardView cast runs only once all seven lookups pass, so a wrong root type fails here
      // with ClassCastException.
      return new CardExpiringTrialBinding((CardView) rootView, fontTextViewUpgradeNow,
          imageViewTrialCardIcon, linearLayoutUpgradeNowSection, textViewFreeTrialFeatureText,
          textViewFreeTrialRemainingDays, textViewTrialCardClose, viewLineSeparator);
    }
    // getResourceName yields package:type/entry, e.g. a missing view_line_separator makes the
    // message end in id/view_line_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
