/*
 * Holds direct references to the views of the card_occasion layout: the root card, an image and
 * two text views. inflate inflates the layout, optionally adds it to a parent and calls bind,
 * which casts the root to CardView, looks up three child ids in order and throws naming the first
 * that is missing.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public final class CardOccasionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled by bind with the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final CardView cardViewOccasion;

  @NonNull
  public final ImageView imageViewOccasionCardEmoji;

  @NonNull
  public final FontTextView textViewOccasionCardHeadline;

  @NonNull
  public final FontTextView textViewOccasionCardTagline;

  private CardOccasionBinding(@NonNull CardView rootView, @NonNull CardView cardViewOccasion,
      @NonNull ImageView imageViewOccasionCardEmoji,
      @NonNull FontTextView textViewOccasionCardHeadline,
      @NonNull FontTextView textViewOccasionCardTagline) {
    this.rootView = rootView;
    this.cardViewOccasion = cardViewOccasion;
    this.imageViewOccasionCardEmoji = imageViewOccasionCardEmoji;
    this.textViewOccasionCardHeadline = textViewOccasionCardHeadline;
    this.textViewOccasionCardTagline = textViewOccasionCardTagline;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOccasionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOccasionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the new card rather than the parent; parent must be non-null
    // if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.card_occasion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOccasionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-CardView root throws ClassCastException before
      // any missing-view check.
      CardView cardViewOccasion = (CardView) rootView;

      id = R.id.imageView_occasion_card_emoji;
      // findViewById casts the match, so the view with this id must be an ImageView or a subclass
      // of it.
      ImageView imageViewOccasionCardEmoji = rootView.findViewById(id);
      if (imageViewOccasionCardEmoji == null) {
        break missingId;
      }

      id = R.id.textView_occasion_card_headline;
      FontTextView textViewOccasionCardHeadline = rootView.findViewById(id);
      if (textViewOccasionCardHeadline == null) {
        break missingId;
      }

      id = R.id.textView_occasion_card_tagline;
      FontTextView textViewOccasionCardTagline = rootView.findViewById(id);
      if (textViewOccasionCardTagline == null) {
        break missingId;
      }

      return new CardOccasionBinding((CardView) rootView, cardViewOccasion,
          imageViewOccasionCardEmoji, textViewOccasionCardHeadline, textViewOccasionCardTagline);
    }
    // If only the tagline view is absent, both earlier lookups succeed, id is left at
    // R.id.textView_occasion_card_tagline, and the message ends in
    // :id/textView_occasion_card_tagline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
