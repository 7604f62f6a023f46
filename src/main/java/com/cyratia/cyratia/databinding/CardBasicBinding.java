/*
 * Binds the basic card layout, rooted in a CardView, to typed references for its image, text and
 * divider children. inflate creates the layout and calls bind, which casts the root first and then
 * finds seven children by id in order. The binding is built only when all are found; the first
 * absent one ends bind with an exception naming its id.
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

public final class CardBasicBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  @NonNull
  public final CardView cardViewBasic;

  @NonNull
  public final ImageView imageViewBasicCardDismiss;

  @NonNull
  public final ImageView imageViewBasicCardHero;

  @NonNull
  public final FontTextView textViewBasicCardBody;

  @NonNull
  public final FontTextView textViewBasicCardCallToAction;

  @NonNull
  public final FontTextView textViewBasicCardSubtitle;

  @NonNull
  public final FontTextView textViewBasicCardTitle;

  @NonNull
  public final View viewBasicCardDivider;

  /**
   * Private, so every instance comes from bind with all references already checked non-null.
   */
  private CardBasicBinding(@NonNull CardView rootView, @NonNull CardView cardViewBasic,
      @NonNull ImageView imageViewBasicCardDismiss, @NonNull ImageView imageViewBasicCardHero,
      @NonNull FontTextView textViewBasicCardBody,
      @NonNull FontTextView textViewBasicCardCallToAction,
      @NonNull FontTextView textViewBasicCardSubtitle, @NonNull FontTextView textViewBasicCardTitle,
      @NonNull View viewBasicCardDivider) {
    this.rootView = rootView;
    this.cardViewBasic = cardViewBasic;
    this.imageViewBasicCardDismiss = imageViewBasicCardDismiss;
    this.imageViewBasicCardHero = imageViewBasicCardHero;
    this.textViewBasicCardBody = textViewBasicCardBody;
    this.textViewBasicCardCallToAction = textViewBasicCardCallToAction;
    this.textViewBasicCardSubtitle = textViewBasicCardSubtitle;
    this.textViewBasicCardTitle = textViewBasicCardTitle;
    this.viewBasicCardDivider = viewBasicCardDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so the returned view is the card root; parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.card_basic, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBasicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is the card view itself, so it needs no id lookup; this cast runs before any
      // lookup, so a non-CardView root throws ClassCastException at once.
      CardView cardViewBasic = (CardView) rootView;

      // A null from any lookup below breaks out with id naming that view, and the remaining
      // lookups are skipped.
      id = R.id.imageView_basic_card_dismiss;
      // findViewById searches the root and its descendants, and a match of the wrong class throws
      // ClassCastException on assignment.
      ImageView imageViewBasicCardDismiss = rootView.findViewById(id);
      if (imageViewBasicCardDismiss == null) {
        break missingId;
      }

      id = R.id.imageView_basic_card_hero;
      ImageView imageViewBasicCardHero = rootView.findViewById(id);
      if (imageViewBasicCardHero == null) {
        break missingId;
      }

      id = R.id.textView_basic_card_body;
      FontTextView textViewBasicCardBody = rootView.findViewById(id);
      if (textViewBasicCardBody == null) {
        break missingId;
      }

      id = R.id.textView_basic_card_call_to_action;
      FontTextView textViewBasicCardCallToAction = rootView.findViewById(id);
      if (textViewBasicCardCallToAction == null) {
        break missingId;
      }

      id = R.id.textView_basic_card_subtitle;
      FontTextView textViewBasicCardSubtitle = rootView.findViewById(id);
      if (textViewBasicCardSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_basic_card_title;
      FontTextView textViewBasicCardTitle = rootView.findViewById(id);
      if (textViewBasicCardTitle == null) {
        break missingId;
      }

      id = R.id.view_basic_card_divider;
      View viewBasicCardDivider = rootView.findViewById(id);
      if (viewBasicCardDivider == null) {
        break missingId;
      }

      // Repeats the cast already done for cardViewBasic, so rootView and cardViewBasic end up as
      // the same object.
      return new CardBasicBinding((CardView) rootView, cardViewBasic, imageViewBasicCardDismiss,
          imageViewBasicCardHero, textViewBasicCardBody, textViewBasicCardCallToAction,
          textViewBasicCardSubtitle, textViewBasicCardTitle, viewBasicCardDivider);
    }
    // The name comes back as package:type/entry, so a missing textView_basic_card_title gives a
    // message ending in id/textView_basic_card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
