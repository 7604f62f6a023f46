/*
 * Binds the card_banner layout, whose root is a CardView holding two ImageView, a RelativeLayout,
 * a LinearLayout and two FontTextView children, to typed public fields. inflate creates the tree,
 * optionally attaches it, and hands the root to bind. bind finds each of the six children by id.
 * It either returns a binding holding them all or throws a NullPointerException that names the
 * first missing id.
 */
package com.cyratia.cyratia.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class CardBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewBannerCardAction;

  @NonNull
  public final ImageView imageViewBannerCardIcon;

  @NonNull
  public final RelativeLayout leftWrapper;

  @NonNull
  public final LinearLayout linearLayoutRightWrapper;

  @NonNull
  public final FontTextView textViewBannerCardSubtitle;

  @NonNull
  public final FontTextView textViewBannerCardTitle;

  /**
   * Private, so only bind creates instances, after checking each view against null; the fields
   * keep references to views inside the bound tree.
   */
  private CardBannerBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewBannerCardAction, @NonNull ImageView imageViewBannerCardIcon,
      @NonNull RelativeLayout leftWrapper, @NonNull LinearLayout linearLayoutRightWrapper,
      @NonNull FontTextView textViewBannerCardSubtitle,
      @NonNull FontTextView textViewBannerCardTitle) {
    this.rootView = rootView;
    this.imageViewBannerCardAction = imageViewBannerCardAction;
    this.imageViewBannerCardIcon = imageViewBannerCardIcon;
    this.leftWrapper = leftWrapper;
    this.linearLayoutRightWrapper = linearLayoutRightWrapper;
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
    // No parent: the card root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params
    // while still returning the root itself. It is added below only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.card_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it on the first missing child in this
    // order. For example, with both image views present and left_wrapper absent, the exception
    // names left_wrapper and the three later lookups do not run.
    missingId: {
      id = R.id.imageView_banner_card_action;
      ImageView imageViewBannerCardAction = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBannerCardAction == null) {
        break missingId;
      }

      id = R.id.imageView_banner_card_icon;
      ImageView imageViewBannerCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBannerCardIcon == null) {
        break missingId;
      }

      id = R.id.left_wrapper;
      RelativeLayout leftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (leftWrapper == null) {
        break missingId;
      }

      id = R.id.linearLayout_right_wrapper;
      LinearLayout linearLayoutRightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRightWrapper == null) {
        break missingId;
      }

      id = R.id.textView_banner_card_subtitle;
      FontTextView textViewBannerCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannerCardSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_banner_card_title;
      FontTextView textViewBannerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBannerCardTitle == null) {
        break missingId;
      }

      // All six children were found; the cast throws ClassCastException if the bound root is not a
      // CardView.
      return new CardBannerBinding((CardView) rootView, imageViewBannerCardAction,
          imageViewBannerCardIcon, leftWrapper, linearLayoutRightWrapper,
          textViewBannerCardSubtitle, textViewBannerCardTitle);
    }
    // Only a failed lookup reaches this point; getResourceName converts the integer id into its
    // resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
