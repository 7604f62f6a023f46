/*
 * Holds direct references to the views of the card_live_event layout, including its header, team
 * and score texts, timer and photo strip. inflate inflates the layout, optionally adds it to a
 * parent, and passes the new view to bind; bind can also be called on a view inflated elsewhere.
 * bind first casts the root to CardView, then looks up nineteen child ids in a fixed order and
 * builds the object only when each one is found, otherwise it throws naming the first missing id.
 * The binding only holds references: it sets no text, adapter or listener, so filling the views is
 * left to whoever owns the binding.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.features.live.views.LiveTimerView;

public final class CardLiveEventBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as cardViewLiveCard.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not a separate child: bind fills it with the root itself, so changing this field's view
   * changes the root card too.
   */
  @NonNull
  public final CardView cardViewLiveCard;

  @NonNull
  public final FontTextView fontTextViewCardHeaderLiveDetail;

  @NonNull
  public final FontTextView fontTextViewCardHeaderLiveGame;

  @NonNull
  public final LinearLayout linearLayoutCardHeaderLiveActionWrapper;

  /**
   * Only the reference is held here; no adapter or layout manager is set by the binding, so the
   * owner must supply both before the strip shows anything.
   */
  @NonNull
  public final RecyclerView recyclerViewLiveCardPhotoStrip;

  @NonNull
  public final RelativeLayout relativeLayoutLiveCardLabelTimer;

  @NonNull
  public final RelativeLayout relativeLayoutLiveCardTeams;

  @NonNull
  public final FontTextView textViewLiveCardAwayTeam;

  @NonNull
  public final FontTextView textViewLiveCardAwayTeamScore;

  @NonNull
  public final FontTextView textViewLiveCardDate;

  @NonNull
  public final FontTextView textViewLiveCardEventLocation;

  @NonNull
  public final FontTextView textViewLiveCardEventName;

  @NonNull
  public final FontTextView textViewLiveCardGameState;

  /**
   * Declared as LiveTimerView despite its textView name, so the view with this id in the layout
   * must be a LiveTimerView or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LiveTimerView textViewLiveCardGameTimer;

  @NonNull
  public final FontTextView textViewLiveCardHomeTeam;

  @NonNull
  public final FontTextView textViewLiveCardHomeTeamScore;

  @NonNull
  public final FontTextView textViewLiveCardLabel;

  @NonNull
  public final FontTextView textViewLiveCardLiveLabel;

  @NonNull
  public final View viewCardHeaderLiveDivider;

  @NonNull
  public final View viewLiveCardSpacer;

  /**
   * Private so that instances come only from bind, which passes rootView twice, once as the root
   * and once as cardViewLiveCard.
   */
  private CardLiveEventBinding(@NonNull CardView rootView, @NonNull CardView cardViewLiveCard,
      @NonNull FontTextView fontTextViewCardHeaderLiveDetail,
      @NonNull FontTextView fontTextViewCardHeaderLiveGame,
      @NonNull LinearLayout linearLayoutCardHeaderLiveActionWrapper,
      @NonNull RecyclerView recyclerViewLiveCardPhotoStrip,
      @NonNull RelativeLayout relativeLayoutLiveCardLabelTimer,
      @NonNull RelativeLayout relativeLayoutLiveCardTeams,
      @NonNull FontTextView textViewLiveCardAwayTeam,
      @NonNull FontTextView textViewLiveCardAwayTeamScore,
      @NonNull FontTextView textViewLiveCardDate,
      @NonNull FontTextView textViewLiveCardEventLocation,
      @NonNull FontTextView textViewLiveCardEventName,
      @NonNull FontTextView textViewLiveCardGameState, @NonNull LiveTimerView textViewLiveCardGameTimer,
      @NonNull FontTextView textViewLiveCardHomeTeam,
      @NonNull FontTextView textViewLiveCardHomeTeamScore,
      @NonNull FontTextView textViewLiveCardLabel, @NonNull FontTextView textViewLiveCardLiveLabel,
      @NonNull View viewCardHeaderLiveDivider, @NonNull View viewLiveCardSpacer) {
    this.rootView = rootView;
    this.cardViewLiveCard = cardViewLiveCard;
    this.fontTextViewCardHeaderLiveDetail = fontTextViewCardHeaderLiveDetail;
    this.fontTextViewCardHeaderLiveGame = fontTextViewCardHeaderLiveGame;
    this.linearLayoutCardHeaderLiveActionWrapper = linearLayoutCardHeaderLiveActionWrapper;
    this.recyclerViewLiveCardPhotoStrip = recyclerViewLiveCardPhotoStrip;
    this.relativeLayoutLiveCardLabelTimer = relativeLayoutLiveCardLabelTimer;
    this.relativeLayoutLiveCardTeams = relativeLayoutLiveCardTeams;
    this.textViewLiveCardAwayTeam = textViewLiveCardAwayTeam;
    this.textViewLiveCardAwayTeamScore = textViewLiveCardAwayTeamScore;
    this.textViewLiveCardDate = textViewLiveCardDate;
    this.textViewLiveCardEventLocation = textViewLiveCardEventLocation;
    this.textViewLiveCardEventName = textViewLiveCardEventName;
    this.textViewLiveCardGameState = textViewLiveCardGameState;
    this.textViewLiveCardGameTimer = textViewLiveCardGameTimer;
    this.textViewLiveCardHomeTeam = textViewLiveCardHomeTeam;
    this.textViewLiveCardHomeTeamScore = textViewLiveCardHomeTeamScore;
    this.textViewLiveCardLabel = textViewLiveCardLabel;
    this.textViewLiveCardLiveLabel = textViewLiveCardLiveLabel;
    this.viewCardHeaderLiveDivider = viewCardHeaderLiveDivider;
    this.viewLiveCardSpacer = viewLiveCardSpacer;
  }

  /**
   * Returns CardView rather than plain View through a covariant override, so callers need no cast.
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
  public static CardLiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false: parent, when given, only supplies layout parameters, and the
    // returned view stays the new card rather than the parent, which bind then casts to CardView.
    View root = inflater.inflate(R.layout.card_live_event, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLiveEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing-view check; the root needs no findViewById because
      // it is the card itself.
      CardView cardViewLiveCard = (CardView) rootView;

      // The ids are checked in this fixed order and only the first missing one is reported; if
      // both the date and spacer views are absent, the error names textView_live_card_date.
      id = R.id.fontTextView_card_header_live_detail;
      FontTextView fontTextViewCardHeaderLiveDetail = rootView.findViewById(id);
      if (fontTextViewCardHeaderLiveDetail == null) {
        break missingId;
      }

      id = R.id.fontTextView_card_header_live_game;
      FontTextView fontTextViewCardHeaderLiveGame = rootView.findViewById(id);
      if (fontTextViewCardHeaderLiveGame == null) {
        break missingId;
      }

      // findViewById casts to the declared container type, so changing this wrapper or the two
      // RelativeLayouts to another layout class in the XML makes bind throw ClassCastException.
      id = R.id.linearLayout_card_header_live_action_wrapper;
      LinearLayout linearLayoutCardHeaderLiveActionWrapper = rootView.findViewById(id);
      if (linearLayoutCardHeaderLiveActionWrapper == null) {
        break missingId;
      }

      id = R.id.recyclerView_live_card_photo_strip;
      RecyclerView recyclerViewLiveCardPhotoStrip = rootView.findViewById(id);
      if (recyclerViewLiveCardPhotoStrip == null) {
        break missingId;
      }

      id = R.id.relativeLayout_live_card_label_timer;
      RelativeLayout relativeLayoutLiveCardLabelTimer = rootView.findViewById(id);
      if (relativeLayoutLiveCardLabelTimer == null) {
        break missingId;
      }

      id = R.id.relativeLayout_live_card_teams;
      RelativeLayout relativeLayoutLiveCardTeams = rootView.findViewById(id);
      if (relativeLayoutLiveCardTeams == null) {
        break missingId;
      }

      id = R.id.textView_live_card_away_team;
      FontTextView textViewLiveCardAwayTeam = rootView.findViewById(id);
      if (textViewLiveCardAwayTeam == null) {
        break missingId;
      }

      id = R.id.textView_live_card_away_team_score;
      FontTextView textViewLiveCardAwayTeamScore = rootView.findViewById(id);
      if (textViewLiveCardAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.textView_live_card_date;
      FontTextView textViewLiveCardDate = rootView.findViewById(id);
      if (textViewLiveCardDate == null) {
        break missingId;
      }

      id = R.id.textView_live_card_event_location;
      FontTextView textViewLiveCardEventLocation = rootView.findViewById(id);
      if (textViewLiveCardEventLocation == null) {
        break missingId;
      }

      id = R.id.textView_live_card_event_name;
      FontTextView textViewLiveCardEventName = rootView.findViewById(id);
      if (textViewLiveCardEventName == null) {
        break missingId;
      }

      id = R.id.textView_live_card_game_state;
      FontTextView textViewLiveCardGameState = rootView.findViewById(id);
      if (textViewLiveCardGameState == null) {
        break missingId;
      }

      id = R.id.textView_live_card_game_timer;
      LiveTimerView textViewLiveCardGameTimer = rootView.findViewById(id);
      if (textViewLiveCardGameTimer == null) {
        break missingId;
      }

      id = R.id.textView_live_card_home_team;
      FontTextView textViewLiveCardHomeTeam = rootView.findViewById(id);
      if (textViewLiveCardHomeTeam == null) {
        break missingId;
      }

      id = R.id.textView_live_card_home_team_score;
      FontTextView textViewLiveCardHomeTeamScore = rootView.findViewById(id);
      if (textViewLiveCardHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.textView_live_card_label;
      FontTextView textViewLiveCardLabel = rootView.findViewById(id);
      if (textViewLiveCardLabel == null) {
        break missingId;
      }

      id = R.id.textView_live_card_live_label;
      FontTextView textViewLiveCardLiveLabel = rootView.findViewById(id);
      if (textViewLiveCardLiveLabel == null) {
        break missingId;
      }

      // The same id is also looked up by CardLastGameBinding, which causes no clash because each
      // lookup searches only within its own card's root.
      id = R.id.view_card_header_live_divider;
      View viewCardHeaderLiveDivider = rootView.findViewById(id);
      if (viewCardHeaderLiveDivider == null) {
        break missingId;
      }

      id = R.id.view_live_card_spacer;
      View viewLiveCardSpacer = rootView.findViewById(id);
      if (viewLiveCardSpacer == null) {
        break missingId;
      }

      // rootView is passed for both the root and cardViewLiveCard, so the two fields always hold
      // the same view.
      return new CardLiveEventBinding((CardView) rootView, cardViewLiveCard,
          fontTextViewCardHeaderLiveDetail, fontTextViewCardHeaderLiveGame,
          linearLayoutCardHeaderLiveActionWrapper, recyclerViewLiveCardPhotoStrip,
          relativeLayoutLiveCardLabelTimer, relativeLayoutLiveCardTeams, textViewLiveCardAwayTeam,
          textViewLiveCardAwayTeamScore, textViewLiveCardDate, textViewLiveCardEventLocation,
          textViewLiveCardEventName, textViewLiveCardGameState, textViewLiveCardGameTimer,
          textViewLiveCardHomeTeam, textViewLiveCardHomeTeamScore, textViewLiveCardLabel,
          textViewLiveCardLiveLabel, viewCardHeaderLiveDivider, viewLiveCardSpacer);
    }
    // If only view_live_card_spacer is absent, every earlier lookup succeeds, id is left at
    // R.id.view_live_card_spacer, and the message ends in :id/view_live_card_spacer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding: callers get either every view or this exception,
    // thrown from inflate too because it calls bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
