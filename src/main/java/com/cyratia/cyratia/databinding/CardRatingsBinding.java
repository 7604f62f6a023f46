/*
 * Gives typed access to the views of the card_ratings layout, with each public field holding one
 * view that is looked up once. Both inflate overloads lead into bind, and bind is the only place
 * where views are located and a binding object is built. bind checks the ids in a fixed order and
 * stops at the first one that is absent from the tree, throwing an error that carries its resource
 * name. A returned binding therefore has every field set. The root must be a CardView, and getRoot
 * and cardViewRatings both expose that same object.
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

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * bind null-checks every looked-up view before it calls the constructor.
 */
public final class CardRatingsBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the cast root both here and as cardViewRatings, so the two hold the
   * same CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewRatings;

  @NonNull
  public final FontTextView fontButtonRatingsCardItsOkayIcon;

  @NonNull
  public final FontTextView fontButtonRatingsCardLoveItIcon;

  @NonNull
  public final FontTextView fontButtonRatingsCardNotGoodIcon;

  @NonNull
  public final ImageView imageViewRatingsCardTrophy;

  @NonNull
  public final LinearLayout ratingsCardItsOkay;

  @NonNull
  public final LinearLayout ratingsCardLoveIt;

  @NonNull
  public final LinearLayout ratingsCardNotGood;

  @NonNull
  public final RelativeLayout relativeLayoutRatingsCardActionSection;

  @NonNull
  public final RelativeLayout relativeLayoutRatingsCardTeamSection;

  @NonNull
  public final FontTextView textViewRatingsCardClose;

  @NonNull
  public final FontTextView textViewRatingsCardSubtitle;

  @NonNull
  public final FontTextView textViewRatingsCardTitle;

  @NonNull
  public final View viewLineSeparatorCardRatingsLine;

  /**
   * The constructor only stores references, because all lookups and null checks happen in bind
   * before it runs. The argument order in bind must match this parameter list exactly: several
   * parameters share a type, so a swapped pair would still compile and silently bind the wrong
   * views.
   */
  private CardRatingsBinding(@NonNull CardView rootView, @NonNull CardView cardViewRatings,
      @NonNull FontTextView fontButtonRatingsCardItsOkayIcon,
      @NonNull FontTextView fontButtonRatingsCardLoveItIcon,
      @NonNull FontTextView fontButtonRatingsCardNotGoodIcon,
      @NonNull ImageView imageViewRatingsCardTrophy, @NonNull LinearLayout ratingsCardItsOkay,
      @NonNull LinearLayout ratingsCardLoveIt, @NonNull LinearLayout ratingsCardNotGood,
      @NonNull RelativeLayout relativeLayoutRatingsCardActionSection,
      @NonNull RelativeLayout relativeLayoutRatingsCardTeamSection,
      @NonNull FontTextView textViewRatingsCardClose,
      @NonNull FontTextView textViewRatingsCardSubtitle,
      @NonNull FontTextView textViewRatingsCardTitle, @NonNull View viewLineSeparatorCardRatingsLine) {
    this.rootView = rootView;
    this.cardViewRatings = cardViewRatings;
    this.fontButtonRatingsCardItsOkayIcon = fontButtonRatingsCardItsOkayIcon;
    this.fontButtonRatingsCardLoveItIcon = fontButtonRatingsCardLoveItIcon;
    this.fontButtonRatingsCardNotGoodIcon = fontButtonRatingsCardNotGoodIcon;
    this.imageViewRatingsCardTrophy = imageViewRatingsCardTrophy;
    this.ratingsCardItsOkay = ratingsCardItsOkay;
    this.ratingsCardLoveIt = ratingsCardLoveIt;
    this.ratingsCardNotGood = ratingsCardNotGood;
    this.relativeLayoutRatingsCardActionSection = relativeLayoutRatingsCardActionSection;
    this.relativeLayoutRatingsCardTeamSection = relativeLayoutRatingsCardTeamSection;
    this.textViewRatingsCardClose = textViewRatingsCardClose;
    this.textViewRatingsCardSubtitle = textViewRatingsCardSubtitle;
    this.textViewRatingsCardTitle = textViewRatingsCardTitle;
    this.viewLineSeparatorCardRatingsLine = viewLineSeparatorCardRatingsLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same CardView that bind received, which is also held in cardViewRatings.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the card stays detached. The caller has to add getRoot() to a hierarchy to show
   * it.
   */
  @NonNull
  public static CardRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and the parent is used only so the inflater can
    // build fitting layout params for the root. Passing true would make inflate return the parent
    // instead of the card, which bind could not cast. Attaching is done separately by addView
    // below.
    View root = inflater.inflate(R.layout.card_ratings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated card_ratings, a CardView, or the cast below throws
   * ClassCastException before any lookup. bind returns a fully populated binding or throws.
   */
  @NonNull
  public static CardRatingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // The root itself is the card, so it is cast rather than searched for, and no id is recorded
      // for it.
      CardView cardViewRatings = (CardView) rootView;

      id = R.id.fontButton_ratings_card_its_okay_icon;
      // findViewById checks rootView and its descendants and returns null when no view has the id,
      // which the following check relies on. A view that exists with the wrong type throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      FontTextView fontButtonRatingsCardItsOkayIcon = rootView.findViewById(id);
      if (fontButtonRatingsCardItsOkayIcon == null) {
        break missingId;
      }

      id = R.id.fontButton_ratings_card_love_it_icon;
      FontTextView fontButtonRatingsCardLoveItIcon = rootView.findViewById(id);
      if (fontButtonRatingsCardLoveItIcon == null) {
        break missingId;
      }

      id = R.id.fontButton_ratings_card_not_good_icon;
      FontTextView fontButtonRatingsCardNotGoodIcon = rootView.findViewById(id);
      if (fontButtonRatingsCardNotGoodIcon == null) {
        break missingId;
      }

      id = R.id.imageView_ratings_card_trophy;
      ImageView imageViewRatingsCardTrophy = rootView.findViewById(id);
      if (imageViewRatingsCardTrophy == null) {
        break missingId;
      }

      id = R.id.ratings_card_its_okay;
      LinearLayout ratingsCardItsOkay = rootView.findViewById(id);
      if (ratingsCardItsOkay == null) {
        break missingId;
      }

      id = R.id.ratings_card_love_it;
      LinearLayout ratingsCardLoveIt = rootView.findViewById(id);
      if (ratingsCardLoveIt == null) {
        break missingId;
      }

      id = R.id.ratings_card_not_good;
      LinearLayout ratingsCardNotGood = rootView.findViewById(id);
      if (ratingsCardNotGood == null) {
        break missingId;
      }

      id = R.id.relativeLayout_ratings_card_action_section;
      RelativeLayout relativeLayoutRatingsCardActionSection = rootView.findViewById(id);
      if (relativeLayoutRatingsCardActionSection == null) {
        break missingId;
      }

      id = R.id.relativeLayout_ratings_card_team_section;
      RelativeLayout relativeLayoutRatingsCardTeamSection = rootView.findViewById(id);
      if (relativeLayoutRatingsCardTeamSection == null) {
        break missingId;
      }

      id = R.id.textView_ratings_card_close;
      FontTextView textViewRatingsCardClose = rootView.findViewById(id);
      if (textViewRatingsCardClose == null) {
        break missingId;
      }

      id = R.id.textView_ratings_card_subtitle;
      FontTextView textViewRatingsCardSubtitle = rootView.findViewById(id);
      if (textViewRatingsCardSubtitle == null) {
        break missingId;
      }

      id = R.id.textView_ratings_card_title;
      FontTextView textViewRatingsCardTitle = rootView.findViewById(id);
      if (textViewRatingsCardTitle == null) {
        break missingId;
      }

      id = R.id.view_line_separator_card_ratings_line;
      View viewLineSeparatorCardRatingsLine = rootView.findViewById(id);
      if (viewLineSeparatorCardRatingsLine == null) {
        break missingId;
      }

      // This point is reached only when all thirteen lookups have succeeded. rootView is cast
      // again and passed alongside cardViewRatings, so both fields refer to one object.
      return new CardRatingsBinding((CardView) rootView, cardViewRatings,
          fontButtonRatingsCardItsOkayIcon, fontButtonRatingsCardLoveItIcon,
          fontButtonRatingsCardNotGoodIcon, imageViewRatingsCardTrophy, ratingsCardItsOkay,
          ratingsCardLoveIt, ratingsCardNotGood, relativeLayoutRatingsCardActionSection,
          relativeLayoutRatingsCardTeamSection, textViewRatingsCardClose, textViewRatingsCardSubtitle,
          textViewRatingsCardTitle, viewLineSeparatorCardRatingsLine);
    }
    // Control reaches here only through a break, with id holding the first id whose lookup
    // returned null. For example, if both the trophy image and the close text were absent, the
    // trophy id is reported, because it is checked earlier. getResourceName turns the int into a
    // readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind, and the message
    // names the layout element that has to be restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
