/*
 * Binds the scorepad_timer layout to typed references so callers reach its twenty-seven named
 * child views without repeated lookups. Callers use one of the two inflate methods, or call bind
 * on a view they already inflated, and both inflate paths end in bind. bind finds every child by
 * resource ID beneath the root, stops at the first one that is absent and throws, and otherwise
 * passes all of them to the private constructor. Because only bind builds instances, a binding
 * either holds every view non-null or does not exist, and its final fields keep pointing at the
 * views of that one inflation.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.features.live.views.LiveTimerView;

/**
 * Implements ViewBinding so code that takes any binding can call getRoot; the root is typed
 * LinearLayout, so the layout's top element must be a LinearLayout or bind fails on its cast.
 */
public final class ScorepadTimerBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout, kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child found under one resource ID in bind; field order,
   * constructor parameter order and lookup order all match, running alphabetically by ID name.
   */
  @NonNull
  public final FontTextView scoreboardBaseballAtBatAway;

  @NonNull
  public final FontTextView scoreboardBaseballAtBatHome;

  @NonNull
  public final FontTextView scoreboardBaseballAwayTeamScore;

  @NonNull
  public final LinearLayout scoreboardBaseballFullInning;

  @NonNull
  public final FontTextView scoreboardBaseballHomeTeamScore;

  @NonNull
  public final FontTextView scoreboardSoccerAwayTeam;

  @NonNull
  public final FontTextView scoreboardSoccerHomeTeam;

  /**
   * One of three NumberPicker fields, with scoreboardSoccerNumberPicker and
   * scoreboardSoccerSecondNumberPicker; this class sets no range or value on any of them, so
   * callers configure the pickers themselves.
   */
  @NonNull
  public final NumberPicker scoreboardSoccerMinuteNumberPicker;

  @NonNull
  public final NumberPicker scoreboardSoccerNumberPicker;

  @NonNull
  public final FontTextView scoreboardSoccerPeriod;

  @NonNull
  public final ImageView scoreboardSoccerSave;

  @NonNull
  public final LinearLayout scoreboardSoccerScoreLayout;

  @NonNull
  public final NumberPicker scoreboardSoccerSecondNumberPicker;

  @NonNull
  public final FontTextView scoreboardSoccerSettingsGear;

  @NonNull
  public final ImageView scoreboardSoccerStartStopTimer;

  @NonNull
  public final RelativeLayout scoreboardSoccerStartStopTimerLayout;

  @NonNull
  public final LinearLayout scoreboardSoccerTeamNameLayout;

  /**
   * The only LiveTimerView field; if the view under this ID has another class, bind fails with
   * ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final LiveTimerView scoreboardSoccerTimer;

  @NonNull
  public final FontButton scoreboardSoccerTimerCountDown;

  @NonNull
  public final FontButton scoreboardSoccerTimerCountUp;

  @NonNull
  public final RelativeLayout scoreboardSoccerTimerGearLayout;

  @NonNull
  public final LinearLayout scoreboardSoccerTimerLayout;

  @NonNull
  public final LinearLayout scoreboardSoccerTimerWheelLayout;

  @NonNull
  public final FontTextView scoreboardSoccerWheelClose;

  @NonNull
  public final LinearLayout scoreboardSoccerWheelLayout;

  @NonNull
  public final FontTextView scoreboardSoccerWheelReset;

  @NonNull
  public final FontTextView scoreboardSoccerWheelSetClock;

  /**
   * Private so that bind is the only way to build a binding; it stores the views as given without
   * checking them, because bind has already rejected every null lookup.
   */
  private ScorepadTimerBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView scoreboardBaseballAtBatAway,
      @NonNull FontTextView scoreboardBaseballAtBatHome,
      @NonNull FontTextView scoreboardBaseballAwayTeamScore,
      @NonNull LinearLayout scoreboardBaseballFullInning,
      @NonNull FontTextView scoreboardBaseballHomeTeamScore,
      @NonNull FontTextView scoreboardSoccerAwayTeam,
      @NonNull FontTextView scoreboardSoccerHomeTeam,
      @NonNull NumberPicker scoreboardSoccerMinuteNumberPicker,
      @NonNull NumberPicker scoreboardSoccerNumberPicker,
      @NonNull FontTextView scoreboardSoccerPeriod,
      @NonNull ImageView scoreboardSoccerSave,
      @NonNull LinearLayout scoreboardSoccerScoreLayout,
      @NonNull NumberPicker scoreboardSoccerSecondNumberPicker,
      @NonNull FontTextView scoreboardSoccerSettingsGear,
      @NonNull ImageView scoreboardSoccerStartStopTimer,
      @NonNull RelativeLayout scoreboardSoccerStartStopTimerLayout,
      @NonNull LinearLayout scoreboardSoccerTeamNameLayout,
      @NonNull LiveTimerView scoreboardSoccerTimer,
      @NonNull FontButton scoreboardSoccerTimerCountDown,
      @NonNull FontButton scoreboardSoccerTimerCountUp,
      @NonNull RelativeLayout scoreboardSoccerTimerGearLayout,
      @NonNull LinearLayout scoreboardSoccerTimerLayout,
      @NonNull LinearLayout scoreboardSoccerTimerWheelLayout,
      @NonNull FontTextView scoreboardSoccerWheelClose,
      @NonNull LinearLayout scoreboardSoccerWheelLayout,
      @NonNull FontTextView scoreboardSoccerWheelReset,
      @NonNull FontTextView scoreboardSoccerWheelSetClock) {
    this.rootView = rootView;
    this.scoreboardBaseballAtBatAway = scoreboardBaseballAtBatAway;
    this.scoreboardBaseballAtBatHome = scoreboardBaseballAtBatHome;
    this.scoreboardBaseballAwayTeamScore = scoreboardBaseballAwayTeamScore;
    this.scoreboardBaseballFullInning = scoreboardBaseballFullInning;
    this.scoreboardBaseballHomeTeamScore = scoreboardBaseballHomeTeamScore;
    this.scoreboardSoccerAwayTeam = scoreboardSoccerAwayTeam;
    this.scoreboardSoccerHomeTeam = scoreboardSoccerHomeTeam;
    this.scoreboardSoccerMinuteNumberPicker = scoreboardSoccerMinuteNumberPicker;
    this.scoreboardSoccerNumberPicker = scoreboardSoccerNumberPicker;
    this.scoreboardSoccerPeriod = scoreboardSoccerPeriod;
    this.scoreboardSoccerSave = scoreboardSoccerSave;
    this.scoreboardSoccerScoreLayout = scoreboardSoccerScoreLayout;
    this.scoreboardSoccerSecondNumberPicker = scoreboardSoccerSecondNumberPicker;
    this.scoreboardSoccerSettingsGear = scoreboardSoccerSettingsGear;
    this.scoreboardSoccerStartStopTimer = scoreboardSoccerStartStopTimer;
    this.scoreboardSoccerStartStopTimerLayout = scoreboardSoccerStartStopTimerLayout;
    this.scoreboardSoccerTeamNameLayout = scoreboardSoccerTeamNameLayout;
    this.scoreboardSoccerTimer = scoreboardSoccerTimer;
    this.scoreboardSoccerTimerCountDown = scoreboardSoccerTimerCountDown;
    this.scoreboardSoccerTimerCountUp = scoreboardSoccerTimerCountUp;
    this.scoreboardSoccerTimerGearLayout = scoreboardSoccerTimerGearLayout;
    this.scoreboardSoccerTimerLayout = scoreboardSoccerTimerLayout;
    this.scoreboardSoccerTimerWheelLayout = scoreboardSoccerTimerWheelLayout;
    this.scoreboardSoccerWheelClose = scoreboardSoccerWheelClose;
    this.scoreboardSoccerWheelLayout = scoreboardSoccerWheelLayout;
    this.scoreboardSoccerWheelReset = scoreboardSoccerWheelReset;
    this.scoreboardSoccerWheelSetClock = scoreboardSoccerWheelSetClock;
  }

  /**
   * Returns the same LinearLayout for the life of the binding; when inflation did not attach it,
   * the caller must add this view to a hierarchy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to turn them into layout parameters, and the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static ScorepadTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ScorepadTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with attachToRoot true returns the
    // parent rather than the new layout; the parent is still given so the root's layout_
    // attributes become layout parameters that suit it.
    View root = inflater.inflate(R.layout.scorepad_timer, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the parent already holds the new
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout, or any view with the same IDs beneath it; it throws
   * NullPointerException naming the first missing ID, or ClassCastException if a view or the root
   * has the wrong class.
   */
  @NonNull
  public static ScorepadTimerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the ID that failed, so the
    // code after the block knows which one to report; the return inside is reached only when all
    // 27 lookups found a view.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view there has the ID.
      id = R.id.scoreboard_baseball_at_bat_away;
      FontTextView scoreboardBaseballAtBatAway = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballAtBatAway == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_at_bat_home;
      FontTextView scoreboardBaseballAtBatHome = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballAtBatHome == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_away_team_score;
      FontTextView scoreboardBaseballAwayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballAwayTeamScore == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_full_inning;
      LinearLayout scoreboardBaseballFullInning = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballFullInning == null) {
        break missingId;
      }

      id = R.id.scoreboard_baseball_home_team_score;
      FontTextView scoreboardBaseballHomeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardBaseballHomeTeamScore == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_away_team;
      FontTextView scoreboardSoccerAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerAwayTeam == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_home_team;
      FontTextView scoreboardSoccerHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerHomeTeam == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_minute_number_picker;
      NumberPicker scoreboardSoccerMinuteNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerMinuteNumberPicker == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_number_picker;
      NumberPicker scoreboardSoccerNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerNumberPicker == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_period;
      FontTextView scoreboardSoccerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerPeriod == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_save;
      ImageView scoreboardSoccerSave = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerSave == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_score_layout;
      LinearLayout scoreboardSoccerScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerScoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_second_number_picker;
      NumberPicker scoreboardSoccerSecondNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerSecondNumberPicker == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_settings_gear;
      FontTextView scoreboardSoccerSettingsGear = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerSettingsGear == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_start_stop_timer;
      ImageView scoreboardSoccerStartStopTimer = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerStartStopTimer == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_start_stop_timer_layout;
      RelativeLayout scoreboardSoccerStartStopTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerStartStopTimerLayout == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_team_name_layout;
      LinearLayout scoreboardSoccerTeamNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerTeamNameLayout == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_timer;
      // The variable's static type decides the cast, so a view of another class under
      // scoreboard_soccer_timer throws ClassCastException here instead of taking the null branch.
      LiveTimerView scoreboardSoccerTimer = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerTimer == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_timer_count_down;
      FontButton scoreboardSoccerTimerCountDown = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerTimerCountDown == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_timer_count_up;
      FontButton scoreboardSoccerTimerCountUp = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerTimerCountUp == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_timer_gear_layout;
      RelativeLayout scoreboardSoccerTimerGearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerTimerGearLayout == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_timer_layout;
      LinearLayout scoreboardSoccerTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerTimerLayout == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_timer_wheel_layout;
      LinearLayout scoreboardSoccerTimerWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerTimerWheelLayout == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_wheel_close;
      FontTextView scoreboardSoccerWheelClose = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerWheelClose == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_wheel_layout;
      LinearLayout scoreboardSoccerWheelLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerWheelLayout == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_wheel_reset;
      FontTextView scoreboardSoccerWheelReset = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerWheelReset == null) {
        break missingId;
      }

      id = R.id.scoreboard_soccer_wheel_set_clock;
      FontTextView scoreboardSoccerWheelSetClock = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardSoccerWheelSetClock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child is found, so a root of
      // another type that has all the IDs fails at this point.
      return new ScorepadTimerBinding((LinearLayout) rootView, scoreboardBaseballAtBatAway,
          scoreboardBaseballAtBatHome, scoreboardBaseballAwayTeamScore,
          scoreboardBaseballFullInning, scoreboardBaseballHomeTeamScore, scoreboardSoccerAwayTeam,
          scoreboardSoccerHomeTeam, scoreboardSoccerMinuteNumberPicker,
          scoreboardSoccerNumberPicker, scoreboardSoccerPeriod, scoreboardSoccerSave,
          scoreboardSoccerScoreLayout, scoreboardSoccerSecondNumberPicker,
          scoreboardSoccerSettingsGear, scoreboardSoccerStartStopTimer,
          scoreboardSoccerStartStopTimerLayout, scoreboardSoccerTeamNameLayout,
          scoreboardSoccerTimer, scoreboardSoccerTimerCountDown, scoreboardSoccerTimerCountUp,
          scoreboardSoccerTimerGearLayout, scoreboardSoccerTimerLayout,
          scoreboardSoccerTimerWheelLayout, scoreboardSoccerWheelClose, scoreboardSoccerWheelLayout,
          scoreboardSoccerWheelReset, scoreboardSoccerWheelSetClock);
    }
    // Reached only through a break, with id holding the first ID whose lookup returned null;
    // getResourceName gives the package:type/entry form, so if scoreboard_soccer_period is absent
    // after the first nine lookups succeed, the message ends in id/scoreboard_soccer_period.
    String missingId = rootView.getResources().getResourceName(id);
    // Later IDs are not checked, so when several views are missing only the first in lookup order
    // is named, and each later one shows up only after the earlier one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
