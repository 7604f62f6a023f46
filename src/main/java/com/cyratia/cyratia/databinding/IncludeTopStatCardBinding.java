/*
 * Binds the top stat card layout, a CardView root holding one image and two text views, and gives
 * callers typed fields for them. inflate creates the card unattached, adds it to a parent when
 * asked and passes the root to bind. bind resolves the three ids, casts the root to CardView and
 * throws on the first id that is absent.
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
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeTopStatCardBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView, so callers can reach card-specific setters without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewTopStatPlayerImage;

  @NonNull
  public final FontTextView textViewTopStatPlayer;

  @NonNull
  public final FontTextView textViewTopStatValue;

  private IncludeTopStatCardBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewTopStatPlayerImage,
      @NonNull FontTextView textViewTopStatPlayer, @NonNull FontTextView textViewTopStatValue) {
    this.rootView = rootView;
    this.imageViewTopStatPlayerImage = imageViewTopStatPlayerImage;
    this.textViewTopStatPlayer = textViewTopStatPlayer;
    this.textViewTopStatValue = textViewTopStatValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopStatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopStatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the card take layout parameters suited to that
    // parent while the card itself is still returned; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_top_stat_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTopStatCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The image is looked up first, so a card missing every child reports
      // imageView_top_stat_player_image.
      id = R.id.imageView_top_stat_player_image;
      ImageView imageViewTopStatPlayerImage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTopStatPlayerImage == null) {
        break missingId;
      }

      id = R.id.textView_top_stat_player;
      FontTextView textViewTopStatPlayer = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopStatPlayer == null) {
        break missingId;
      }

      id = R.id.textView_top_stat_value;
      FontTextView textViewTopStatValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTopStatValue == null) {
        break missingId;
      }

      // A root other than CardView fails here with ClassCastException, after all three lookups
      // have already succeeded.
      return new IncludeTopStatCardBinding((CardView) rootView, imageViewTopStatPlayerImage,
          textViewTopStatPlayer, textViewTopStatValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
