/*
 * Binds the views of the scoreboard_header_baseball layout to typed final fields. Callers can then
 * reach the away and home names, scores and at-bat arrows, the inning and out/strike/ball texts,
 * and the three base panels with their top and bottom views, without repeated findViewById calls.
 * Callers either use an inflate method, which hands the inflated root to bind, or pass an already
 * inflated root straight to bind. bind looks up every child in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; the constructor only stores the views
 * bind found.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

/**
 * Every field is final and set once in the private constructor, so an instance never changes which
 * views it refers to after bind returns it.
 */
public final class ScoreboardHeaderBaseballBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the supplied view to RelativeLayout,
   * so a layout whose root is another type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView awayAtBatArrow;

  @NonNull
  public final FontTextView awayScore;

  @NonNull
  public final FontTextView awayTeamName;

  @NonNull
  public final FontTextView homeAtBatArrow;

  @NonNull
  public final FontTextView homeScore;

  @NonNull
  public final FontTextView homeTeamName;

  @NonNull
  public final LinearLayout scoreboard;

  /**
   * Base panels 1 to 3 each come with a Top and a Bottom view, but bind finds each of these as a
   * separate id under the root, so it does not rely on how they are nested in the layout.
   */
  @NonNull
  public final LinearLayout scoreboardBaseballBase1;

  @NonNull
  public final View scoreboardBaseballBase1Bottom;

  @NonNull
  public final View scoreboardBaseballBase1Top;

  @NonNull
  public final LinearLayout scoreboardBaseballBase2;

  @NonNull
  public final View scoreboardBaseballBase2Bottom;

  @NonNull
  public final View scoreboardBaseballBase2Top;

  @NonNull
  public final LinearLayout scoreboardBaseballBase3;

  @NonNull
  public final View scoreboardBaseballBase3Bottom;

  @NonNull
  public final View scoreboardBaseballBase3Top;

  @NonNull
  public final FontTextView scoreboardBaseballInning;

  @NonNull
  public final FontTextView scoreboardBaseballOutstrikeball;

  @NonNull
  public final FrameLayout scoreboardBasesLayout;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view; arguments are stored exactly as passed.
   */
  private ScoreboardHeaderBaseballBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView awayAtBatArrow, @NonNull FontTextView awayScore,
      @NonNull FontTextView awayTeamName, @NonNull FontTextView homeAtBatArrow,
      @NonNull FontTextView homeScore, @NonNull FontTextView homeTeamName,
      @NonNull LinearLayout scoreboard, @NonNull LinearLayout scoreboardBaseballBase1,
      @NonNull View scoreboardBaseballBase1Bottom, @NonNull View scoreboardBaseballBase1Top,
      @NonNull LinearLayout scoreboardBaseballBase2, @NonNull View scoreboardBaseballBase2Bottom,
      @NonNull View scoreboardBaseballBase2Top, @NonNull LinearLayout scoreboardBaseballBase3,
      @NonNull View scoreboardBaseballBase3Bottom, @NonNull View scoreboardBaseballBase3Top,
      @NonNull FontTextView scoreboardBaseballInning,
      @NonNull FontTextView scoreboardBaseballOutstrikeball,
      @NonNull FrameLayout scoreboardBasesLayout) {
    this.rootView = rootView;
    this.awayAtBatArrow = awayAtBatArrow;
    this.awayScore = awayScore;
    this.awayTeamName = awayTeamName;
    this.homeAtBatArrow = homeAtBatArrow;
    this.homeScore = homeScore;
    this.homeTeamName = homeTeamName;
    this.scoreboard = scoreboard;
    this.scoreboardBaseballBase1 = scoreboardBaseballBase1;
    this.scoreboardBaseballBase1Bottom = scoreboardBaseballBase1Bottom;
    this.scoreboardBaseballBase1Top = scoreboardBaseballBase1Top;
    this.scoreboardBaseballBase2 = scoreboardBaseballBase2;
    this.scoreboardBaseballBase2Bottom = scoreboardBaseballBase2Bottom;
    this.scoreboardBaseballBase2Top = scoreboardBaseballBase2Top;
    this.scoreboardBaseballBase3 = scoreboardBaseballBase3;
    this.scoreboardBaseballBase3Bottom = scoreboardBaseballBase3Bottom;
    this.scoreboardBaseballBase3Top = scoreboardBaseballBase3Top;
    this.scoreboardBaseballInning = scoreboardBaseballInning;
    this.scoreboardBaseballOutstrikeball = scoreboardBaseballOutstrikeball;
    this.scoreboardBasesLayout = scoreboardBasesLayout;
  }

  /**
   * Returns the root given to bind, with its type narrowed to RelativeLayout through a covariant
   * override of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container and the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ScoreboardHeaderBaseballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreboardHeaderBaseballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the returned view is the layout root rather than
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.scoreboard_header_baseball, parent, false);
    // Attaching is done here by hand instead, and it requires a non-null parent when
    // attachToParent is true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreboardHeaderBaseballBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found, which the error message then reads.
    int id;
    // Each step stores its id before the lookup and breaks out of this block on null, so the first
    // missing view in this order is the one reported; for example, if both away_score and
    // home_score are missing, the message names away_score.
    missingId: {
      id = R.id.away_at_bat_arrow;
      // ViewBindings.findChildViewById returns null when no view with the id is found under
      // rootView; its result is assigned to the declared type, so a view of a different class
      // there fails with ClassCastException.
      FontTextView awayAtBatArrow = ViewBindings.findChildViewById(rootView, id);
      if (awayAtBatArrow == null) {
        break missingId;
      }

      id = R.id.away_score;
      FontTextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.away_team_name;
      FontTextView awayTeamName = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamName == null) {
        break missingId;
      }

      id = R.id.home_at_bat_arrow;
      FontTextView homeAtBatArrow = ViewBindings.findChildViewById(rootView, id);
      if (homeAtBatArrow == null) {
        break missingId;
      }

      id = R.id.home_score;
      FontTextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.home_team_name;
      FontTextView homeTeamName = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamName == null) {
        break missingId;
      }

      id = R.id.scoreboard;
      LinearLayout scoreboard = ViewBindings.findChildViewById(rootView, id);
      if (scoreboard == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_base1;
      LinearLayout scoreboardBaseballBase1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballBase1 == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_base1_bottom;
      View scoreboardBaseballBase1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballBase1Bottom == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_base1_top;
      View scoreboardBaseballBase1Top = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballBase1Top == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_base2;
      LinearLayout scoreboardBaseballBase2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballBase2 == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_base2_bottom;
      View scoreboardBaseballBase2Bottom = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballBase2Bottom == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_base2_top;
      View scoreboardBaseballBase2Top = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballBase2Top == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_base3;
      LinearLayout scoreboardBaseballBase3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballBase3 == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_base3_bottom;
      View scoreboardBaseballBase3Bottom = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballBase3Bottom == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_base3_top;
      View scoreboardBaseballBase3Top = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballBase3Top == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_inning;
      FontTextView scoreboardBaseballInning = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballInning == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_outstrikeball;
      FontTextView scoreboardBaseballOutstrikeball = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballOutstrikeball == null) {
        break missingId;
      }

      id = R.id.scoreboard_bases_layout;
      FrameLayout scoreboardBasesLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBasesLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; casting the root throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ScoreboardHeaderBaseballBinding((RelativeLayout) rootView, awayAtBatArrow,
          awayScore, awayTeamName, homeAtBatArrow, homeScore, homeTeamName, scoreboard,
          scoreboardBaseballBase1, scoreboardBaseballBase1Bottom, scoreboardBaseballBase1Top,
          scoreboardBaseballBase2, scoreboardBaseballBase2Bottom, scoreboardBaseballBase2Top,
          scoreboardBaseballBase3, scoreboardBaseballBase3Bottom, scoreboardBaseballBase3Top,
          scoreboardBaseballInning, scoreboardBaseballOutstrikeball, scoreboardBasesLayout);
    }
    // A local variable can share the label's name because Java keeps labels in their own
    // namespace; getResourceName turns the int id into its package:type/entry name for the
    // message.
    String missingId =
        rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound instance with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
