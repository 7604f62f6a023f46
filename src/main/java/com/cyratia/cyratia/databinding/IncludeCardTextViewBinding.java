/*
 * Binds a card row layout with a RelativeLayout root. The root holds a divider, label and text
 * views, left and right icon FontTextViews, two wrapper layouts and a circular list image. Callers
 * either inflate the row or pass an existing root to bind, which resolves all eight children by id
 * in field order. On the first absent id it throws a NullPointerException naming it. The binding
 * is built only after every lookup succeeds, so code using it can reach any field without null
 * checks.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class IncludeCardTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View cardTextViewDivider;

  @NonNull
  public final FontTextView cardTextViewLabel;

  @NonNull
  public final FontTextView cardTextViewLeftIcon;

  @NonNull
  public final RelativeLayout cardTextViewLeftWrapper;

  @NonNull
  public final FontTextView cardTextViewRightIcon;

  @NonNull
  public final FontTextView cardTextViewText;

  /**
   * Looked up as a LinearLayout. If the layout declares this id on another view class, the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout cardTextViewWrapper;

  /**
   * Typed as CircleImageView from de.hdodenhof.circleimageview, so that library must be on the
   * classpath and the layout must use that class for this id.
   */
  @NonNull
  public final CircleImageView imageViewListImage;

  /**
   * Takes eight child views plus the root; the argument order matches both the field order and the
   * lookup order in bind.
   */
  private IncludeCardTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View cardTextViewDivider, @NonNull FontTextView cardTextViewLabel,
      @NonNull FontTextView cardTextViewLeftIcon,
      @NonNull RelativeLayout cardTextViewLeftWrapper,
      @NonNull FontTextView cardTextViewRightIcon, @NonNull FontTextView cardTextViewText,
      @NonNull LinearLayout cardTextViewWrapper, @NonNull CircleImageView imageViewListImage) {
    this.rootView = rootView;
    this.cardTextViewDivider = cardTextViewDivider;
    this.cardTextViewLabel = cardTextViewLabel;
    this.cardTextViewLeftIcon = cardTextViewLeftIcon;
    this.cardTextViewLeftWrapper = cardTextViewLeftWrapper;
    this.cardTextViewRightIcon = cardTextViewRightIcon;
    this.cardTextViewText = cardTextViewText;
    this.cardTextViewWrapper = cardTextViewWrapper;
    this.imageViewListImage = imageViewListImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step a given parent only supplies layout params. Adding the root to it happens in
    // the branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_card_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardTextViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break the message names the view that was
      // not found.
      id = R.id.card_text_view_divider;
      View cardTextViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardTextViewDivider == null) {
        break missingId;
      }

      id = R.id.card_text_view_label;
      FontTextView cardTextViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardTextViewLabel == null) {
        break missingId;
      }

      id = R.id.card_text_view_left_icon;
      FontTextView cardTextViewLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTextViewLeftIcon == null) {
        break missingId;
      }

      id = R.id.card_text_view_left_wrapper;
      RelativeLayout cardTextViewLeftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardTextViewLeftWrapper == null) {
        break missingId;
      }

      id = R.id.card_text_view_right_icon;
      FontTextView cardTextViewRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardTextViewRightIcon == null) {
        break missingId;
      }

      id = R.id.card_text_view_text;
      FontTextView cardTextViewText = ViewBindings.findChildViewById(rootView, id);
      if (cardTextViewText == null) {
        break missingId;
      }

      id = R.id.card_text_view_wrapper;
      LinearLayout cardTextViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardTextViewWrapper == null) {
        break missingId;
      }

      id = R.id.imageView_list_image;
      CircleImageView imageViewListImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewListImage == null) {
        break missingId;
      }

      // All lookups have passed. The root is cast to RelativeLayout, which throws a
      // ClassCastException if the layout's top element is another type.
      return new IncludeCardTextViewBinding((RelativeLayout) rootView, cardTextViewDivider,
          cardTextViewLabel, cardTextViewLeftIcon, cardTextViewLeftWrapper, cardTextViewRightIcon,
          cardTextViewText, cardTextViewWrapper, imageViewListImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
