/*
 * Binds the card_banner layout: a CardView root with an icon ImageView, a left RelativeLayout
 * wrapper, a right LinearLayout wrapper, and three FontTextView fields for title, subtitle and
 * action. inflate builds the card unattached, adds it to the parent if asked, and hands the root
 * to bind. bind resolves all six children by id and stops at the first one missing.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

/**
 * Each field holds a view found under the card root. The binding keeps references only and sets no
 * content on these views.
 */
public final class CardBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewBannerCardIcon;

  @NonNull
  public final RelativeLayout leftWrapper;

  @NonNull
  public final LinearLayout linearLayoutRightWrapper;

  @NonNull
  public final FontTextView textViewBannerCardAction;

  @NonNull
  public final FontTextView textViewBannerCardSubtitle;

  @NonNull
  public final FontTextView textViewBannerCardTitle;

  private CardBannerBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewBannerCardIcon, @NonNull RelativeLayout leftWrapper,
      @NonNull LinearLayout linearLayoutRightWrapper,
      @NonNull FontTextView textViewBannerCardAction,
      @NonNull FontTextView textViewBannerCardSubtitle,
      @NonNull FontTextView textViewBannerCardTitle) {
    this.rootView = rootView;
    this.imageViewBannerCardIcon = imageViewBannerCardIcon;
    this.leftWrapper = leftWrapper;
    this.linearLayoutRightWrapper = linearLayoutRightWrapper;
    this.textViewBannerCardAction = textViewBannerCardAction;
    this.textViewBannerCardSubtitle = textViewBannerCardSubtitle;
    this.textViewBannerCardTitle = textViewBannerCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated without attaching so that bind gets the CardView itself. If
    // attachToParent is true and parent is null, the call throws at addView.
    View root = inflater.inflate(R.layout.card_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order icon, left wrapper, right wrapper, action, subtitle, title, and
    // each one stores its id first. So a card missing both the subtitle and title views reports
    // the subtitle id, because that search fails first.
    missingId: {
      id = R.id.imageView_banner_card_icon;
      ImageView imageViewBannerCardIcon = rootView.findViewById(id);
      if (imageViewBannerCardIcon == null) {
        break missingId;
      }

      id = R.id.left_wrapper;
      RelativeLayout leftWrapper = rootView.findViewById(id);
      if (leftWrapper == null) {
        break missingId;
      }

      id = R.id.linearLayout_right_wrapper;
      LinearLayout linearLayoutRightWrapper = rootView.findViewById(id);
      if (linearLayoutRightWrapper == null) {
        break missingId;
      }

      id = R.id.textView_banner_card_action;
      FontTextView textViewBannerCardAction = rootView.findViewById(id);
      if (textViewBannerCardAction == null) {
        break missingId;
      }

      id = R.id.textView_banner_card_subtitle;
      FontTextView textViewBannerCardSubtitle = rootView.findViewById(id);
      if (textViewBannerCardSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_banner_card_title;
      FontTextView textViewBannerCardTitle = rootView.findViewById(id);
      if (textViewBannerCardTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all six views are found; a different root type throws
      // ClassCastException here.
      return new CardBannerBinding((CardView) rootView, imageViewBannerCardIcon, leftWrapper,
          linearLayoutRightWrapper, textViewBannerCardAction, textViewBannerCardSubtitle,
          textViewBannerCardTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
