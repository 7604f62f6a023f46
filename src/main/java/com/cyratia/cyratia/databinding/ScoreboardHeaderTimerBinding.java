/*
 * Binds the scoreboard_header_timer layout, which has a RelativeLayout root holding a period text,
 * a timer text and a nested RelativeLayout with the id scoreboard. The inflate methods build the
 * layout and pass its root to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ScoreboardHeaderTimerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView headerSoccerPeriod;

  @NonNull
  public final FontTextView headerSoccerTimer;

  /**
   * Shares its id name with the baseball header's scoreboard field but is typed RelativeLayout
   * here; each bind checks the type used in its own layout.
   */
  @NonNull
  public final RelativeLayout scoreboard;

  private ScoreboardHeaderTimerBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView headerSoccerPeriod, @NonNull FontTextView headerSoccerTimer,
      @NonNull RelativeLayout scoreboard) {
    this.rootView = rootView;
    this.headerSoccerPeriod = headerSoccerPeriod;
    this.headerSoccerTimer = headerSoccerTimer;
    this.scoreboard = scoreboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreboardHeaderTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreboardHeaderTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned and bound; parent
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.scoreboard_header_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreboardHeaderTimerBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if both the period and the timer views are
    // missing, the message names header_soccer_period.
    missingId: {
      id = R.id.header_soccer_period;
      FontTextView headerSoccerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (headerSoccerPeriod == null) {
        break missingId;
      }

      id = R.id.header_soccer_timer;
      FontTextView headerSoccerTimer = ViewBindings.findChildViewById(rootView, id);
      if (headerSoccerTimer == null) {
        break missingId;
      }

      id = R.id.scoreboard;
      RelativeLayout scoreboard = ViewBindings.findChildViewById(rootView, id);
      if (scoreboard == null) {
        break missingId;
      }

      // Reached only when all three lookups found views; the root cast throws ClassCastException
      // for a root that is not a RelativeLayout.
      return new ScoreboardHeaderTimerBinding((RelativeLayout) rootView, headerSoccerPeriod,
          headerSoccerTimer, scoreboard);
    }
    // id still holds the value of the lookup that failed, and getResourceName renders it as a
    // package:type/entry name for the exception text.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
