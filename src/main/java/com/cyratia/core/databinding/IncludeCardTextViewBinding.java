/*
 * Holds typed references to the views of the card text row: inflate builds the tree from
 * include_card_text_view and hands it to bind, which looks up eight views by id in a fixed order
 * and stops at the first one not found. The public fields mirror those lookups, and the root is
 * kept privately and returned by getRoot. A tree built elsewhere can also be passed straight to
 * bind, as long as it holds all eight ids and has a RelativeLayout root.
 */
package com.cyratia.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.R;
import com.cyratia.core.views.font.FontTextView;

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

  @NonNull
  public final LinearLayout cardTextViewWrapper;

  /**
   * Typed as the CircleImageView library class rather than the framework ImageView, so the layout
   * must declare that class or a subclass at imageView_list_image, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewListImage;

  private IncludeCardTextViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View cardTextViewDivider, @NonNull FontTextView cardTextViewLabel,
      @NonNull FontTextView cardTextViewLeftIcon, @NonNull RelativeLayout cardTextViewLeftWrapper,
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
    // Same as the three-argument form with a null parent and no attach, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; adding is done
    // below so it follows attachToParent.
    View root = inflater.inflate(R.layout.include_card_text_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly;
    // addView with one argument places the root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardTextViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the message names the
      // earliest; for example a tree lacking both the label and the wrapper reports
      // card_text_view_label.
      id = R.id.card_text_view_divider;
      // findViewById checks rootView itself and then its descendants, so if two views share an id
      // the first one reached is the one bound.
      View cardTextViewDivider = rootView.findViewById(id);
      if (cardTextViewDivider == null) {
        break missingId;
      }

      id = R.id.card_text_view_label;
      FontTextView cardTextViewLabel = rootView.findViewById(id);
      if (cardTextViewLabel == null) {
        break missingId;
      }

      id = R.id.card_text_view_left_icon;
      FontTextView cardTextViewLeftIcon = rootView.findViewById(id);
      if (cardTextViewLeftIcon == null) {
        break missingId;
      }

      id = R.id.card_text_view_left_wrapper;
      RelativeLayout cardTextViewLeftWrapper = rootView.findViewById(id);
      if (cardTextViewLeftWrapper == null) {
        break missingId;
      }

      id = R.id.card_text_view_right_icon;
      FontTextView cardTextViewRightIcon = rootView.findViewById(id);
      if (cardTextViewRightIcon == null) {
        break missingId;
      }

      id = R.id.card_text_view_text;
      FontTextView cardTextViewText = rootView.findViewById(id);
      if (cardTextViewText == null) {
        break missingId;
      }

      id = R.id.card_text_view_wrapper;
      LinearLayout cardTextViewWrapper = rootView.findViewById(id);
      if (cardTextViewWrapper == null) {
        break missingId;
      }

      id = R.id.imageView_list_image;
      CircleImageView imageViewListImage = rootView.findViewById(id);
      if (imageViewListImage == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root cast requires a RelativeLayout root,
      // or ClassCastException is thrown here.
      return new IncludeCardTextViewBinding((RelativeLayout) rootView, cardTextViewDivider,
          cardTextViewLabel, cardTextViewLeftIcon, cardTextViewLeftWrapper, cardTextViewRightIcon,
          cardTextViewText, cardTextViewWrapper, imageViewListImage);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
