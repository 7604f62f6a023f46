/*
 * Binds the scoreboard header layout, whose inflated content is attached to a caller-supplied
 * parent rather than kept under a root of its own. inflate adds the layout to the parent and then
 * binds the parent itself. As a result getRoot returns that parent, and the five fields point at
 * views found under it. bind resolves the five ids in a fixed order and throws on the first one
 * absent.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class IncludeScoreboardHeaderGenericBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind; after inflate it is the
   * parent group, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FontTextView awayScore;

  @NonNull
  public final FontTextView awayTeamName;

  @NonNull
  public final FontTextView homeScore;

  @NonNull
  public final FontTextView homeTeamName;

  @NonNull
  public final LinearLayout scoreboard;

  private IncludeScoreboardHeaderGenericBinding(@NonNull View rootView,
      @NonNull FontTextView awayScore, @NonNull FontTextView awayTeamName,
      @NonNull FontTextView homeScore, @NonNull FontTextView homeTeamName,
      @NonNull LinearLayout scoreboard) {
    this.rootView = rootView;
    this.awayScore = awayScore;
    this.awayTeamName = awayTeamName;
    this.homeScore = homeScore;
    this.homeTeamName = homeTeamName;
    this.scoreboard = scoreboard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload because the views need a parent to land in; a null parent is
   * rejected before any inflation happens.
   */
  @NonNull
  public static IncludeScoreboardHeaderGenericBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so binding starts from
    // parent rather than from a separate layout root.
    inflater.inflate(R.layout.include_scoreboard_header_generic, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeScoreboardHeaderGenericBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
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

      // The root is kept uncast, so any view whose subtree holds all five ids is accepted, and no
      // ClassCastException can occur here.
      return new IncludeScoreboardHeaderGenericBinding(rootView, awayScore, awayTeamName, homeScore,
          homeTeamName, scoreboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
