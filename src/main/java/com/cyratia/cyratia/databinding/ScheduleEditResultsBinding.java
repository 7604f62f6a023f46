/*
 * Gives typed access to the views of the schedule_edit_results layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or call bind on a view tree they already have. bind looks up each required child by id and
 * calls the private constructor only when all of them are found, so every public field of a
 * returned instance is non-null. A missing child stops the lookups and raises a
 * NullPointerException naming that id. All fields are final, so an instance never changes after
 * binding.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontEditText;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;

public final class ScheduleEditResultsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind passes the same ScrollView object here and to
   * scrollView, so the two fields always refer to one view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BaseContainerView baseContainerViewScheduleEditResults;

  @NonNull
  public final Switch checkBoxExtraTime;

  @NonNull
  public final Switch checkBoxShootout;

  @NonNull
  public final FontEditText editTextGenericResults;

  @NonNull
  public final FontEditText editTextOpponentScore;

  @NonNull
  public final FontEditText editTextOpponentShootout;

  @NonNull
  public final FontEditText editTextOurTeamScore;

  @NonNull
  public final FontEditText editTextOurTeamShootout;

  @NonNull
  public final LinearLayout linearLayoutExtraTime;

  @NonNull
  public final LinearLayout linearLayoutGenericResults;

  @NonNull
  public final LinearLayout linearLayoutOpponentShootout;

  @NonNull
  public final LinearLayout linearLayoutOpponentTeam;

  @NonNull
  public final LinearLayout linearLayoutOurTeam;

  @NonNull
  public final LinearLayout linearLayoutOurTeamShootout;

  @NonNull
  public final LinearLayout linearLayoutScheduleEditResults;

  @NonNull
  public final LinearLayout linearLayoutScoreAsPoints;

  @NonNull
  public final LinearLayout linearLayoutShootout;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FontTextView textViewExtraTimeLabel;

  @NonNull
  public final FontTextView textViewOpponentName;

  @NonNull
  public final FontTextView textViewOpponentShootoutLabel;

  @NonNull
  public final FontTextView textViewOurTeamName;

  @NonNull
  public final FontTextView textViewOurTeamShootoutLabel;

  @NonNull
  public final FontTextView textViewShootoutLabel;

  private ScheduleEditResultsBinding(@NonNull ScrollView rootView,
      @NonNull BaseContainerView baseContainerViewScheduleEditResults,
      @NonNull Switch checkBoxExtraTime, @NonNull Switch checkBoxShootout,
      @NonNull FontEditText editTextGenericResults, @NonNull FontEditText editTextOpponentScore,
      @NonNull FontEditText editTextOpponentShootout,
      @NonNull FontEditText editTextOurTeamScore, @NonNull FontEditText editTextOurTeamShootout,
      @NonNull LinearLayout linearLayoutExtraTime,
      @NonNull LinearLayout linearLayoutGenericResults,
      @NonNull LinearLayout linearLayoutOpponentShootout,
      @NonNull LinearLayout linearLayoutOpponentTeam, @NonNull LinearLayout linearLayoutOurTeam,
      @NonNull LinearLayout linearLayoutOurTeamShootout,
      @NonNull LinearLayout linearLayoutScheduleEditResults,
      @NonNull LinearLayout linearLayoutScoreAsPoints, @NonNull LinearLayout linearLayoutShootout,
      @NonNull ScrollView scrollView, @NonNull FontTextView textViewExtraTimeLabel,
      @NonNull FontTextView textViewOpponentName,
      @NonNull FontTextView textViewOpponentShootoutLabel,
      @NonNull FontTextView textViewOurTeamName,
      @NonNull FontTextView textViewOurTeamShootoutLabel,
      @NonNull FontTextView textViewShootoutLabel) {
    this.rootView = rootView;
    this.baseContainerViewScheduleEditResults = baseContainerViewScheduleEditResults;
    this.checkBoxExtraTime = checkBoxExtraTime;
    this.checkBoxShootout = checkBoxShootout;
    this.editTextGenericResults = editTextGenericResults;
    this.editTextOpponentScore = editTextOpponentScore;
    this.editTextOpponentShootout = editTextOpponentShootout;
    this.editTextOurTeamScore = editTextOurTeamScore;
    this.editTextOurTeamShootout = editTextOurTeamShootout;
    this.linearLayoutExtraTime = linearLayoutExtraTime;
    this.linearLayoutGenericResults = linearLayoutGenericResults;
    this.linearLayoutOpponentShootout = linearLayoutOpponentShootout;
    this.linearLayoutOpponentTeam = linearLayoutOpponentTeam;
    this.linearLayoutOurTeam = linearLayoutOurTeam;
    this.linearLayoutOurTeamShootout = linearLayoutOurTeamShootout;
    this.linearLayoutScheduleEditResults = linearLayoutScheduleEditResults;
    this.linearLayoutScoreAsPoints = linearLayoutScoreAsPoints;
    this.linearLayoutShootout = linearLayoutShootout;
    this.scrollView = scrollView;
    this.textViewExtraTimeLabel = textViewExtraTimeLabel;
    this.textViewOpponentName = textViewOpponentName;
    this.textViewOpponentShootoutLabel = textViewOpponentShootoutLabel;
    this.textViewOurTeamName = textViewOurTeamName;
    this.textViewOurTeamShootoutLabel = textViewOurTeamShootoutLabel;
    this.textViewShootoutLabel = textViewShootoutLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView rather than View, which Java's covariant return types
    // allow for this ViewBinding method.
    return rootView;
  }

  @NonNull
  public static ScheduleEditResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is built without parent layout params, and the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleEditResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent, which is
    // what bind expects; attaching is done by hand below. The parent is still given so the root's
    // layout_* attributes become layout params for that parent's type.
    View root = inflater.inflate(R.layout.schedule_edit_results, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the inflated layout surfaces here as the exception thrown by bind; when
    // attachToParent was true, the root has already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView holding the required ids, not only one built
   * by inflate. Each findChildViewById call is generic, so the assignment casts the found view to
   * the local's type: a view of another type under a required id throws ClassCastException rather
   * than reaching the missing-id report.
   */
  @NonNull
  public static ScheduleEditResultsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported after the block.
    int id;
    // Breaking out of this labelled block skips the return, so control reaches the code after it
    // only when a lookup came back null, and id then still holds that lookup's value. When several
    // views are absent, only the first one in the order of the lookups below is reported.
    missingId: {
      id = R.id.baseContainerView_schedule_edit_results;
      BaseContainerView baseContainerViewScheduleEditResults = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewScheduleEditResults == null) {
        break missingId;
      }

      id = R.id.checkBox_extra_time;
      Switch checkBoxExtraTime = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxExtraTime == null) {
        break missingId;
      }

      id = R.id.checkBox_shootout;
      Switch checkBoxShootout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxShootout == null) {
        break missingId;
      }

      id = R.id.editText_generic_results;
      FontEditText editTextGenericResults = ViewBindings.findChildViewById(rootView, id);
      if (editTextGenericResults == null) {
        break missingId;
      }

      id = R.id.editText_opponent_score;
      FontEditText editTextOpponentScore = ViewBindings.findChildViewById(rootView, id);
      if (editTextOpponentScore == null) {
        break missingId;
      }

      id = R.id.editText_opponent_shootout;
      FontEditText editTextOpponentShootout = ViewBindings.findChildViewById(rootView, id);
      if (editTextOpponentShootout == null) {
        break missingId;
      }

      id = R.id.editText_our_team_score;
      FontEditText editTextOurTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (editTextOurTeamScore == null) {
        break missingId;
      }

      id = R.id.editText_our_team_shootout;
      FontEditText editTextOurTeamShootout = ViewBindings.findChildViewById(rootView, id);
      if (editTextOurTeamShootout == null) {
        break missingId;
      }

      id = R.id.linearLayout_extra_time;
      LinearLayout linearLayoutExtraTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExtraTime == null) {
        break missingId;
      }

      id = R.id.linearLayout_generic_results;
      LinearLayout linearLayoutGenericResults = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGenericResults == null) {
        break missingId;
      }

      id = R.id.linearLayout_opponent_shootout;
      LinearLayout linearLayoutOpponentShootout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOpponentShootout == null) {
        break missingId;
      }

      id = R.id.linearLayout_opponent_team;
      LinearLayout linearLayoutOpponentTeam = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOpponentTeam == null) {
        break missingId;
      }

      id = R.id.linearLayout_our_team;
      LinearLayout linearLayoutOurTeam = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOurTeam == null) {
        break missingId;
      }

      id = R.id.linearLayout_our_team_shootout;
      LinearLayout linearLayoutOurTeamShootout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOurTeamShootout == null) {
        break missingId;
      }

      id = R.id.linearLayout_schedule_edit_results;
      LinearLayout linearLayoutScheduleEditResults = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScheduleEditResults == null) {
        break missingId;
      }

      id = R.id.linearLayout_score_as_points;
      LinearLayout linearLayoutScoreAsPoints = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScoreAsPoints == null) {
        break missingId;
      }

      id = R.id.linearLayout_shootout;
      LinearLayout linearLayoutShootout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShootout == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed: the root itself is the scrollView, and a
      // root that is not a ScrollView throws ClassCastException instead of the missing-id report.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.textView_extra_time_label;
      FontTextView textViewExtraTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewExtraTimeLabel == null) {
        break missingId;
      }

      id = R.id.textView_opponent_name;
      FontTextView textViewOpponentName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpponentName == null) {
        break missingId;
      }

      id = R.id.textView_opponent_shootout_label;
      FontTextView textViewOpponentShootoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewOpponentShootoutLabel == null) {
        break missingId;
      }

      id = R.id.textView_our_team_name;
      FontTextView textViewOurTeamName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOurTeamName == null) {
        break missingId;
      }

      id = R.id.textView_our_team_shootout_label;
      FontTextView textViewOurTeamShootoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewOurTeamShootoutLabel == null) {
        break missingId;
      }

      id = R.id.textView_shootout_label;
      FontTextView textViewShootoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewShootoutLabel == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view; the root goes in twice, once as rootView
      // and once as scrollView.
      return new ScheduleEditResultsBinding((ScrollView) rootView,
          baseContainerViewScheduleEditResults, checkBoxExtraTime, checkBoxShootout,
          editTextGenericResults, editTextOpponentScore, editTextOpponentShootout,
          editTextOurTeamScore, editTextOurTeamShootout, linearLayoutExtraTime,
          linearLayoutGenericResults, linearLayoutOpponentShootout, linearLayoutOpponentTeam,
          linearLayoutOurTeam, linearLayoutOurTeamShootout, linearLayoutScheduleEditResults,
          linearLayoutScoreAsPoints, linearLayoutShootout, scrollView, textViewExtraTimeLabel,
          textViewOpponentName, textViewOpponentShootoutLabel, textViewOurTeamName,
          textViewOurTeamShootoutLabel, textViewShootoutLabel);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry. For
    // example, if checkBox_shootout is absent while the two lookups before it succeeded, id is
    // R.id.checkBox_shootout here and the message ends in :id/checkBox_shootout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout that lacks a required view fail at bind
    // time, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
