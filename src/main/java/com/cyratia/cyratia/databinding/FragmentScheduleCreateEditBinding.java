/*
 * Holds direct references to the views of the fragment_schedule_create_edit layout, so callers can
 * reach them without repeating ID lookups. A caller gets an instance from one of the inflate
 * methods, which inflate that layout and pass the result to bind, or by calling bind on a view
 * tree it already has. bind resolves each of the 35 child views by resource ID in a fixed order.
 * It stops at the first one it cannot find and throws with that ID's resource name, and it calls
 * the private constructor only when every lookup succeeds. The resulting object never changes:
 * each field is final and set once, and getRoot returns the FrameLayout the lookups were made
 * under.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontEditText;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.CardHeader;
import com.cyratia.cyratia.core.views.ui.MultiToggleSwitchView;
import com.cyratia.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.cyratia.core.views.ui.RightAlignedCheckBox;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class FragmentScheduleCreateEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * receives to FrameLayout, so a layout whose root is another type fails there with a
   * ClassCastException before any instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor. bind constructs only
   * after a non-null lookup for each one, so none of them is null on an instance. Holding the
   * binding keeps all these views reachable for as long as the binding itself is held.
   */
  @NonNull
  public final FrameLayout assignmentFragmentContainer;

  @NonNull
  public final BaseContainerView baseContainerViewScheduleCreateEdit;

  @NonNull
  public final CardHeader cardHeaderGameEventDetails;

  @NonNull
  public final CardHeader cardHeaderGameEventInfo;

  @NonNull
  public final CardHeader cardHeaderVolunteerAssignments;

  @NonNull
  public final CardView cardViewAssignments;

  @NonNull
  public final CardView cardViewEventGameDetails;

  @NonNull
  public final CardView cardViewScheduleNotifyTeam;

  @NonNull
  public final RightAlignedCheckBox checkBoxScheduleNotifyTeam;

  /**
   * Typed ValidationTextInputLayout, the same type bind requests for R.id.editText_duration. A
   * view of another type under that ID fails the assignment in bind.
   */
  @NonNull
  public final ValidationTextInputLayout editTextDuration;

  @NonNull
  public final LinearLayout linearLayoutScheduleCreateEdit;

  @NonNull
  public final MultiToggleSwitchView multiToggleSwitchHomeAway;

  @NonNull
  public final NestedScrollView scrollViewScheduleCreateEditContainer;

  /**
   * suggestedAssignmentsInput and suggestedAssignmentsInputText are looked up separately, each by
   * its own ID, so both IDs must be present under the root for bind to succeed.
   */
  @NonNull
  public final TextInputLayout suggestedAssignmentsInput;

  @NonNull
  public final FontEditText suggestedAssignmentsInputText;

  @NonNull
  public final LinearLayout suggestedAssignmentsOverlay;

  @NonNull
  public final MultilineSwitch switchScheduleCancelled;

  @NonNull
  public final MultilineSwitch switchScheduleNotForStandings;

  @NonNull
  public final MultilineSwitch switchScheduleTimeTbd;

  @NonNull
  public final MultilineSwitch switchScheduleTrackAvailability;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one, and it is the type bind requests
   * for R.id.toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutArriveEarly;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutDate;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutEventColor;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutLocation;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutLocationDetails;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutNotes;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutOpponent;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutScheduleLabel;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutScheduleName;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutScheduleRepeatFrequency;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutScheduleRepeatsUntil;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutScheduleTimezone;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTime;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutUniform;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument has already passed a null check. Arguments arrive in the same order as the fields and
   * are stored without further checks.
   */
  private FragmentScheduleCreateEditBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout assignmentFragmentContainer,
      @NonNull BaseContainerView baseContainerViewScheduleCreateEdit,
      @NonNull CardHeader cardHeaderGameEventDetails, @NonNull CardHeader cardHeaderGameEventInfo,
      @NonNull CardHeader cardHeaderVolunteerAssignments,
      @NonNull CardView cardViewAssignments, @NonNull CardView cardViewEventGameDetails,
      @NonNull CardView cardViewScheduleNotifyTeam,
      @NonNull RightAlignedCheckBox checkBoxScheduleNotifyTeam,
      @NonNull ValidationTextInputLayout editTextDuration,
      @NonNull LinearLayout linearLayoutScheduleCreateEdit,
      @NonNull MultiToggleSwitchView multiToggleSwitchHomeAway,
      @NonNull NestedScrollView scrollViewScheduleCreateEditContainer,
      @NonNull TextInputLayout suggestedAssignmentsInput,
      @NonNull FontEditText suggestedAssignmentsInputText,
      @NonNull LinearLayout suggestedAssignmentsOverlay,
      @NonNull MultilineSwitch switchScheduleCancelled,
      @NonNull MultilineSwitch switchScheduleNotForStandings,
      @NonNull MultilineSwitch switchScheduleTimeTbd,
      @NonNull MultilineSwitch switchScheduleTrackAvailability, @NonNull Toolbar toolbar,
      @NonNull ValidationTextInputLayout validationTextInputLayoutArriveEarly,
      @NonNull ValidationTextInputLayout validationTextInputLayoutDate,
      @NonNull ValidationTextInputLayout validationTextInputLayoutEventColor,
      @NonNull ValidationTextInputLayout validationTextInputLayoutLocation,
      @NonNull ValidationTextInputLayout validationTextInputLayoutLocationDetails,
      @NonNull ValidationTextInputLayout validationTextInputLayoutNotes,
      @NonNull ValidationTextInputLayout validationTextInputLayoutOpponent,
      @NonNull ValidationTextInputLayout validationTextInputLayoutScheduleLabel,
      @NonNull ValidationTextInputLayout validationTextInputLayoutScheduleName,
      @NonNull ValidationTextInputLayout validationTextInputLayoutScheduleRepeatFrequency,
      @NonNull ValidationTextInputLayout validationTextInputLayoutScheduleRepeatsUntil,
      @NonNull ValidationTextInputLayout validationTextInputLayoutScheduleTimezone,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTime,
      @NonNull ValidationTextInputLayout validationTextInputLayoutUniform) {
    // Each parameter is stored in the field of the same name. Adding a view means adding a field,
    // a parameter and an assignment here, a lookup in bind, and an argument in bind's constructor
    // call, all kept in matching positions.
    this.rootView = rootView;
    this.assignmentFragmentContainer = assignmentFragmentContainer;
    this.baseContainerViewScheduleCreateEdit = baseContainerViewScheduleCreateEdit;
    this.cardHeaderGameEventDetails = cardHeaderGameEventDetails;
    this.cardHeaderGameEventInfo = cardHeaderGameEventInfo;
    this.cardHeaderVolunteerAssignments = cardHeaderVolunteerAssignments;
    this.cardViewAssignments = cardViewAssignments;
    this.cardViewEventGameDetails = cardViewEventGameDetails;
    this.cardViewScheduleNotifyTeam = cardViewScheduleNotifyTeam;
    this.checkBoxScheduleNotifyTeam = checkBoxScheduleNotifyTeam;
    this.editTextDuration = editTextDuration;
    this.linearLayoutScheduleCreateEdit = linearLayoutScheduleCreateEdit;
    this.multiToggleSwitchHomeAway = multiToggleSwitchHomeAway;
    this.scrollViewScheduleCreateEditContainer = scrollViewScheduleCreateEditContainer;
    this.suggestedAssignmentsInput = suggestedAssignmentsInput;
    this.suggestedAssignmentsInputText = suggestedAssignmentsInputText;
    this.suggestedAssignmentsOverlay = suggestedAssignmentsOverlay;
    this.switchScheduleCancelled = switchScheduleCancelled;
    this.switchScheduleNotForStandings = switchScheduleNotForStandings;
    this.switchScheduleTimeTbd = switchScheduleTimeTbd;
    this.switchScheduleTrackAvailability = switchScheduleTrackAvailability;
    this.toolbar = toolbar;
    this.validationTextInputLayoutArriveEarly = validationTextInputLayoutArriveEarly;
    this.validationTextInputLayoutDate = validationTextInputLayoutDate;
    this.validationTextInputLayoutEventColor = validationTextInputLayoutEventColor;
    this.validationTextInputLayoutLocation = validationTextInputLayoutLocation;
    this.validationTextInputLayoutLocationDetails = validationTextInputLayoutLocationDetails;
    this.validationTextInputLayoutNotes = validationTextInputLayoutNotes;
    this.validationTextInputLayoutOpponent = validationTextInputLayoutOpponent;
    this.validationTextInputLayoutScheduleLabel = validationTextInputLayoutScheduleLabel;
    this.validationTextInputLayoutScheduleName = validationTextInputLayoutScheduleName;
    this.validationTextInputLayoutScheduleRepeatFrequency = validationTextInputLayoutScheduleRepeatFrequency;
    this.validationTextInputLayoutScheduleRepeatsUntil = validationTextInputLayoutScheduleRepeatsUntil;
    this.validationTextInputLayoutScheduleTimezone = validationTextInputLayoutScheduleTimezone;
    this.validationTextInputLayoutTime = validationTextInputLayoutTime;
    this.validationTextInputLayoutUniform = validationTextInputLayoutUniform;
  }

  /**
   * Satisfies ViewBinding by returning the FrameLayout that was passed to bind. On the inflate
   * paths that is the newly inflated layout root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching. With a null parent, LayoutInflater does
   * not turn the root element's layout_ attributes into LayoutParams, so the root has none until
   * it is added to a container.
   */
  @NonNull
  public static FragmentScheduleCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, the call to parent.addView below throws a NullPointerException.
   */
  @NonNull
  public static FragmentScheduleCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so inflate returns the
    // layout root itself rather than the parent. The parent is still passed so LayoutInflater can
    // build LayoutParams for the root that suit the parent's type.
    View root = inflater.inflate(R.layout.fragment_schedule_create_edit, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated FrameLayout, which bind
    // needs. If inflate had attached, it would have returned parent instead, and bind would then
    // look for the child IDs under the wrong root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a view is missing, the exception comes only
    // after the inflated tree has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one produced by inflate. rootView must
   * be a FrameLayout and must hold each of the 35 IDs with the requested type. The first ID found
   * missing, in the order of the lookups below, is reported by resource name in a
   * NullPointerException.
   */
  @NonNull
  public static FragmentScheduleCreateEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported.
    int id;
    // The labeled block gives every failure a single exit. Any break skips the constructor call
    // and falls through to the error path after the block, while success leaves through the return
    // inside it.
    missingId: {
      // findChildViewById returns the view cast to the type of the local it is assigned to. If the
      // view under this ID has another type, the assignment fails with a ClassCastException
      // instead of taking the null path.
      id = R.id.assignment_fragment_container;
      FrameLayout assignmentFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID was found under rootView. Breaking here leaves id
      // set to this ID, which is the value the error path after the block reports.
      if (assignmentFragmentContainer == null) {
        break missingId;
      }

      id = R.id.baseContainerView_schedule_create_edit;
      BaseContainerView baseContainerViewScheduleCreateEdit = ViewBindings.findChildViewById(rootView, id);
      if (baseContainerViewScheduleCreateEdit == null) {
        break missingId;
      }

      id = R.id.cardHeader_game_event_details;
      CardHeader cardHeaderGameEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderGameEventDetails == null) {
        break missingId;
      }

      id = R.id.cardHeader_game_event_info;
      CardHeader cardHeaderGameEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderGameEventInfo == null) {
        break missingId;
      }

      id = R.id.cardHeader_volunteer_assignments;
      CardHeader cardHeaderVolunteerAssignments = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderVolunteerAssignments == null) {
        break missingId;
      }

      id = R.id.cardView_assignments;
      CardView cardViewAssignments = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAssignments == null) {
        break missingId;
      }

      id = R.id.cardView_event_game_details;
      CardView cardViewEventGameDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEventGameDetails == null) {
        break missingId;
      }

      id = R.id.cardView_schedule_notify_team;
      CardView cardViewScheduleNotifyTeam = ViewBindings.findChildViewById(rootView, id);
      if (cardViewScheduleNotifyTeam == null) {
        break missingId;
      }

      id = R.id.checkBox_schedule_notify_team;
      RightAlignedCheckBox checkBoxScheduleNotifyTeam = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxScheduleNotifyTeam == null) {
        break missingId;
      }

      id = R.id.editText_duration;
      ValidationTextInputLayout editTextDuration = ViewBindings.findChildViewById(rootView, id);
      if (editTextDuration == null) {
        break missingId;
      }

      id = R.id.linearLayout_schedule_create_edit;
      LinearLayout linearLayoutScheduleCreateEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScheduleCreateEdit == null) {
        break missingId;
      }

      id = R.id.multiToggleSwitch_home_away;
      MultiToggleSwitchView multiToggleSwitchHomeAway = ViewBindings.findChildViewById(rootView, id);
      if (multiToggleSwitchHomeAway == null) {
        break missingId;
      }

      id = R.id.scrollView_schedule_create_edit_container;
      NestedScrollView scrollViewScheduleCreateEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewScheduleCreateEditContainer == null) {
        break missingId;
      }

      id = R.id.suggested_assignments_input;
      TextInputLayout suggestedAssignmentsInput = ViewBindings.findChildViewById(rootView, id);
      if (suggestedAssignmentsInput == null) {
        break missingId;
      }

      id = R.id.suggested_assignments_input_text;
      FontEditText suggestedAssignmentsInputText = ViewBindings.findChildViewById(rootView, id);
      if (suggestedAssignmentsInputText == null) {
        break missingId;
      }

      id = R.id.suggested_assignments_overlay;
      LinearLayout suggestedAssignmentsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (suggestedAssignmentsOverlay == null) {
        break missingId;
      }

      id = R.id.switch_schedule_cancelled;
      MultilineSwitch switchScheduleCancelled = ViewBindings.findChildViewById(rootView, id);
      if (switchScheduleCancelled == null) {
        break missingId;
      }

      id = R.id.switch_schedule_not_for_standings;
      MultilineSwitch switchScheduleNotForStandings = ViewBindings.findChildViewById(rootView, id);
      if (switchScheduleNotForStandings == null) {
        break missingId;
      }

      id = R.id.switch_schedule_time_tbd;
      MultilineSwitch switchScheduleTimeTbd = ViewBindings.findChildViewById(rootView, id);
      if (switchScheduleTimeTbd == null) {
        break missingId;
      }

      id = R.id.switch_schedule_track_availability;
      MultilineSwitch switchScheduleTrackAvailability = ViewBindings.findChildViewById(rootView, id);
      if (switchScheduleTrackAvailability == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of their field names, and that order decides which ID is
      // reported. For example, if both R.id.toolbar and R.id.validationTextInputLayout_date are
      // absent, this toolbar check breaks first, so only the toolbar ID appears in the message.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_arrive_early;
      ValidationTextInputLayout validationTextInputLayoutArriveEarly = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutArriveEarly == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_date;
      ValidationTextInputLayout validationTextInputLayoutDate = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutDate == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_event_color;
      ValidationTextInputLayout validationTextInputLayoutEventColor = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutEventColor == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_location;
      ValidationTextInputLayout validationTextInputLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutLocation == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_location_details;
      ValidationTextInputLayout validationTextInputLayoutLocationDetails = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutLocationDetails == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_notes;
      ValidationTextInputLayout validationTextInputLayoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutNotes == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_opponent;
      ValidationTextInputLayout validationTextInputLayoutOpponent = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutOpponent == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_schedule_label;
      ValidationTextInputLayout validationTextInputLayoutScheduleLabel = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutScheduleLabel == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_schedule_name;
      ValidationTextInputLayout validationTextInputLayoutScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutScheduleName == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_schedule_repeat_frequency;
      ValidationTextInputLayout validationTextInputLayoutScheduleRepeatFrequency = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutScheduleRepeatFrequency == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_schedule_repeats_until;
      ValidationTextInputLayout validationTextInputLayoutScheduleRepeatsUntil = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutScheduleRepeatsUntil == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_schedule_timezone;
      ValidationTextInputLayout validationTextInputLayoutScheduleTimezone = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutScheduleTimezone == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_time;
      ValidationTextInputLayout validationTextInputLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTime == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 35 locals are non-null, which the
      // constructor relies on for its NonNull fields.
      id = R.id.validationTextInputLayout_uniform;
      ValidationTextInputLayout validationTextInputLayoutUniform = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutUniform == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after every child lookup has succeeded. A tree
      // with all the right children but a root of another type therefore passes every lookup and
      // then fails with a ClassCastException.
      return new FragmentScheduleCreateEditBinding((FrameLayout) rootView,
          assignmentFragmentContainer, baseContainerViewScheduleCreateEdit,
          cardHeaderGameEventDetails, cardHeaderGameEventInfo, cardHeaderVolunteerAssignments,
          cardViewAssignments, cardViewEventGameDetails, cardViewScheduleNotifyTeam,
          checkBoxScheduleNotifyTeam, editTextDuration, linearLayoutScheduleCreateEdit,
          multiToggleSwitchHomeAway, scrollViewScheduleCreateEditContainer,
          suggestedAssignmentsInput, suggestedAssignmentsInputText, suggestedAssignmentsOverlay,
          switchScheduleCancelled, switchScheduleNotForStandings, switchScheduleTimeTbd,
          switchScheduleTrackAvailability, toolbar, validationTextInputLayoutArriveEarly,
          validationTextInputLayoutDate, validationTextInputLayoutEventColor,
          validationTextInputLayoutLocation, validationTextInputLayoutLocationDetails,
          validationTextInputLayoutNotes, validationTextInputLayoutOpponent,
          validationTextInputLayoutScheduleLabel, validationTextInputLayoutScheduleName,
          validationTextInputLayoutScheduleRepeatFrequency,
          validationTextInputLayoutScheduleRepeatsUntil, validationTextInputLayoutScheduleTimezone,
          validationTextInputLayoutTime, validationTextInputLayoutUniform);
    }
    // Reached only through a break, so id holds the ID of the lookup that failed. getResourceName
    // turns it into the full package:type/entry form; for example, a failed toolbar lookup gives
    // the app package followed by :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. Code
    // that must cope with a layout lacking one of these views has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
