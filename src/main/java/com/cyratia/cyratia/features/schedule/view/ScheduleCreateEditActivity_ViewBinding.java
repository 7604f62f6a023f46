/*
 * Binds thirty-one views of the schedule create/edit screen into the activity's fields. The
 * constructor looks each one up by id under a root view, checks it against the field's widget type
 * and assigns it. Unbind later sets every one of those fields back to null. The only state held is
 * the target reference: it is set at construction and cleared on the first unbind, so binding must
 * come before unbinding and unbind works once.
 */
package com.cyratia.cyratia.features.schedule.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontEditText;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.CardHeader;
import com.cyratia.cyratia.core.views.ui.MultiToggleSwitchView;
import com.cyratia.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.cyratia.core.views.ui.RightAlignedCheckBox;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public class ScheduleCreateEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private ScheduleCreateEditActivity target;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view; before that the views are absent and the first required lookup throws.
   */
  public ScheduleCreateEditActivity_ViewBinding(ScheduleCreateEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent under source
   * or the view has another class, so a layout missing any of these ids fails here rather than
   * later through a null field.
   */
  public ScheduleCreateEditActivity_ViewBinding(ScheduleCreateEditActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_schedule_create_edit, "field 'mBaseContainer'", BaseContainerView.class);
    target.mLocationSpinner = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_location, "field 'mLocationSpinner'", ValidationTextInputLayout.class);
    target.mOpponentSpinner = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_opponent, "field 'mOpponentSpinner'", ValidationTextInputLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_date, "field 'mDate'", ValidationTextInputLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_time, "field 'mTime'", ValidationTextInputLayout.class);
    target.mHomeAway = Utils.findRequiredViewAsType(source, R.id.multiToggleSwitch_home_away, "field 'mHomeAway'", MultiToggleSwitchView.class);
    // The view under this id is read as a ValidationTextInputLayout; if the layout puts another
    // class here, the type check throws.
    target.mDuration = Utils.findRequiredViewAsType(source, R.id.editText_duration, "field 'mDuration'", ValidationTextInputLayout.class);
    target.mLabel = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_schedule_label, "field 'mLabel'", ValidationTextInputLayout.class);
    target.mArriveEarly = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_arrive_early, "field 'mArriveEarly'", ValidationTextInputLayout.class);
    target.mEventColor = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_event_color, "field 'mEventColor'", ValidationTextInputLayout.class);
    target.mCancelled = Utils.findRequiredViewAsType(source, R.id.switch_schedule_cancelled, "field 'mCancelled'", MultilineSwitch.class);
    target.mNotForStandings = Utils.findRequiredViewAsType(source, R.id.switch_schedule_not_for_standings, "field 'mNotForStandings'", MultilineSwitch.class);
    target.mTrackAvailability = Utils.findRequiredViewAsType(source, R.id.switch_schedule_track_availability, "field 'mTrackAvailability'", MultilineSwitch.class);
    target.mUniform = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_uniform, "field 'mUniform'", ValidationTextInputLayout.class);
    target.mNotes = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_notes, "field 'mNotes'", ValidationTextInputLayout.class);
    target.mEventName = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_schedule_name, "field 'mEventName'", ValidationTextInputLayout.class);
    target.mTimeZoneText = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_schedule_timezone, "field 'mTimeZoneText'", ValidationTextInputLayout.class);
    target.mLocationDetails = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_location_details, "field 'mLocationDetails'", ValidationTextInputLayout.class);
    // mNotify holds the card view itself, while the check box on the next line is looked up
    // separately by its own id; both are searched from the same root.
    target.mNotify = Utils.findRequiredViewAsType(source, R.id.cardView_schedule_notify_team, "field 'mNotify'", CardView.class);
    target.mNotifyCheckBox = Utils.findRequiredViewAsType(source, R.id.checkBox_schedule_notify_team, "field 'mNotifyCheckBox'", RightAlignedCheckBox.class);
    target.mRepeatFrequency = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_schedule_repeat_frequency, "field 'mRepeatFrequency'", ValidationTextInputLayout.class);
    target.mRepeatsUntil = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_schedule_repeats_until, "field 'mRepeatsUntil'", ValidationTextInputLayout.class);
    target.mTimeTBD = Utils.findRequiredViewAsType(source, R.id.switch_schedule_time_tbd, "field 'mTimeTBD'", MultilineSwitch.class);
    // Uses the generic toolbar id rather than a screen-specific one, so some view with that id
    // must exist anywhere under the source view.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mGameEventInfo = Utils.findRequiredViewAsType(source, R.id.cardHeader_game_event_info, "field 'mGameEventInfo'", CardHeader.class);
    target.mGameEventDetails = Utils.findRequiredViewAsType(source, R.id.cardHeader_game_event_details, "field 'mGameEventDetails'", CardHeader.class);
    // Bound through findRequiredView with no type check, so any View under this id is accepted.
    target.mSuggestedAssignmentsOverlay = Utils.findRequiredView(source, R.id.suggested_assignments_overlay, "field 'mSuggestedAssignmentsOverlay'");
    target.mSuggestedAssignmentsTil = Utils.findRequiredViewAsType(source, R.id.suggested_assignments_input, "field 'mSuggestedAssignmentsTil'", TextInputLayout.class);
    target.mSuggestedAssignmentsText = Utils.findRequiredViewAsType(source, R.id.suggested_assignments_input_text, "field 'mSuggestedAssignmentsText'", FontEditText.class);
    target.mAssignmentsCard = Utils.findRequiredViewAsType(source, R.id.cardView_assignments, "field 'mAssignmentsCard'", CardView.class);
    target.mAssignmentsCardHeader = Utils.findRequiredViewAsType(source, R.id.cardHeader_volunteer_assignments, "field 'mAssignmentsCardHeader'", CardHeader.class);
  }

  @Override
  public void unbind() {
    ScheduleCreateEditActivity target = this.target;
    // Refuses a second call, because the target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be collected independently of this binding object.
    this.target = null;

    // Nulling each view field lets the views of a torn-down layout be released while the activity
    // object lives on; the order mirrors the constructor but nothing depends on it.
    target.mBaseContainer = null;
    target.mLocationSpinner = null;
    target.mOpponentSpinner = null;
    target.mDate = null;
    target.mTime = null;
    target.mHomeAway = null;
    target.mDuration = null;
    target.mLabel = null;
    target.mArriveEarly = null;
    target.mEventColor = null;
    target.mCancelled = null;
    target.mNotForStandings = null;
    target.mTrackAvailability = null;
    target.mUniform = null;
    target.mNotes = null;
    target.mEventName = null;
    target.mTimeZoneText = null;
    target.mLocationDetails = null;
    target.mNotify = null;
    target.mNotifyCheckBox = null;
    target.mRepeatFrequency = null;
    target.mRepeatsUntil = null;
    target.mTimeTBD = null;
    target.mToolbar = null;
    target.mGameEventInfo = null;
    target.mGameEventDetails = null;
    target.mSuggestedAssignmentsOverlay = null;
    target.mSuggestedAssignmentsTil = null;
    target.mSuggestedAssignmentsText = null;
    target.mAssignmentsCard = null;
    target.mAssignmentsCardHeader = null;
  }
}
