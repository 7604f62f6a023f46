/*
 * Holds direct references to the views of the card_last_game layout so callers can reach them
 * without repeated lookups. A binding comes either from inflate, which inflates the layout and
 * hands the new view to bind, or from bind on a view inflated elsewhere. bind looks up eleven
 * child ids in a fixed order and builds the object only when all of them are found; otherwise it
 * throws and names the first id that failed. Every field is final and set once in the private
 * constructor, so a binding keeps pointing at the same view tree for its whole life.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public final class CardLastGameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind sets it to the very view it searched, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView textViewAwayTeamName;

  @NonNull
  public final FontTextView textViewAwayTeamScore;

  @NonNull
  public final FontTextView textViewEditScore;

  @NonNull
  public final FontTextView textViewEventFlag;

  @NonNull
  public final FontTextView textViewHomeTeamName;

  @NonNull
  public final FontTextView textViewHomeTeamScore;

  @NonNull
  public final FontTextView textViewLastGame;

  @NonNull
  public final FontTextView textViewLastGameDate;

  @NonNull
  public final FontTextView textViewLastGameTime;

  @NonNull
  public final FontTextView textViewLocationName;

  @NonNull
  public final View viewCardHeaderLiveDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CardLastGameBinding(@NonNull CardView rootView, @NonNull FontTextView textViewAwayTeamName,
      @NonNull FontTextView textViewAwayTeamScore, @NonNull FontTextView textViewEditScore,
      @NonNull FontTextView textViewEventFlag, @NonNull FontTextView textViewHomeTeamName,
      @NonNull FontTextView textViewHomeTeamScore, @NonNull FontTextView textViewLastGame,
      @NonNull FontTextView textViewLastGameDate, @NonNull FontTextView textViewLastGameTime,
      @NonNull FontTextView textViewLocationName, @NonNull View viewCardHeaderLiveDivider) {
    this.rootView = rootView;
    this.textViewAwayTeamName = textViewAwayTeamName;
    this.textViewAwayTeamScore = textViewAwayTeamScore;
    this.textViewEditScore = textViewEditScore;
    this.textViewEventFlag = textViewEventFlag;
    this.textViewHomeTeamName = textViewHomeTeamName;
    this.textViewHomeTeamScore = textViewHomeTeamScore;
    this.textViewLastGame = textViewLastGame;
    this.textViewLastGameDate = textViewLastGameDate;
    this.textViewLastGameTime = textViewLastGameTime;
    this.textViewLocationName = textViewLocationName;
    this.viewCardHeaderLiveDivider = viewCardHeaderLiveDivider;
  }

  /**
   * Returns CardView rather than plain View, a covariant override that ViewBinding allows, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the card gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CardLastGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLastGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that parent, when given, only supplies layout parameters;
    // with true it would return the parent instead of the new card, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.card_last_game, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLastGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the earliest
      // is reported; a layout lacking both textView_event_flag and textView_location_name fails on
      // textView_event_flag.
      id = R.id.textView_away_team_name;
      // findViewById searches rootView and its descendants and casts the match to the declared
      // type, so a view with this id but of another class fails with ClassCastException instead of
      // the missing-view error.
      FontTextView textViewAwayTeamName = rootView.findViewById(id);
      if (textViewAwayTeamName == null) {
        break missingId;
      }

      id = R.id.textView_away_team_score;
      FontTextView textViewAwayTeamScore = rootView.findViewById(id);
      if (textViewAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.textView_edit_score;
      FontTextView textViewEditScore = rootView.findViewById(id);
      if (textViewEditScore == null) {
        break missingId;
      }

      id = R.id.textView_event_flag;
      FontTextView textViewEventFlag = rootView.findViewById(id);
      if (textViewEventFlag == null) {
        break missingId;
      }

      id = R.id.textView_home_team_name;
      FontTextView textViewHomeTeamName = rootView.findViewById(id);
      if (textViewHomeTeamName == null) {
        break missingId;
      }

      id = R.id.textView_home_team_score;
      FontTextView textViewHomeTeamScore = rootView.findViewById(id);
      if (textViewHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.textView_last_game;
      FontTextView textViewLastGame = rootView.findViewById(id);
      if (textViewLastGame == null) {
        break missingId;
      }

      id = R.id.textView_last_game_date;
      FontTextView textViewLastGameDate = rootView.findViewById(id);
      if (textViewLastGameDate == null) {
        break missingId;
      }

      id = R.id.textView_last_game_time;
      FontTextView textViewLastGameTime = rootView.findViewById(id);
      if (textViewLastGameTime == null) {
        break missingId;
      }

      id = R.id.textView_location_name;
      FontTextView textViewLocationName = rootView.findViewById(id);
      if (textViewLocationName == null) {
        break missingId;
      }

      id = R.id.view_card_header_live_divider;
      View viewCardHeaderLiveDivider = rootView.findViewById(id);
      if (viewCardHeaderLiveDivider == null) {
        break missingId;
      }

      // The cast to CardView happens only after every lookup has succeeded, so a root of another
      // type is reported here by ClassCastException, after any missing-view error would already
      // have been thrown.
      return new CardLastGameBinding((CardView) rootView, textViewAwayTeamName,
          textViewAwayTeamScore, textViewEditScore, textViewEventFlag, textViewHomeTeamName,
          textViewHomeTeamScore, textViewLastGame, textViewLastGameDate, textViewLastGameTime,
          textViewLocationName, viewCardHeaderLiveDivider);
    }
    // The message names the first missing id as package:id/entry, for example
    // "com.cyratia.cyratia:id/textView_edit_score".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
