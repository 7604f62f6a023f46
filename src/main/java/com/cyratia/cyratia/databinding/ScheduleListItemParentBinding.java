/*
 * Gives typed access to the views of one schedule_list_item_parent row, whose root is a
 * RelativeLayout. Both inflate methods build the layout and hand its root to bind, and bind can
 * also wrap a row view that already exists. bind looks up each required child by id and calls the
 * private constructor only once all of them are found, so each public field of a returned instance
 * is non-null. A missing child instead ends in a NullPointerException naming its id.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.font.FontTextView;

public final class ScheduleListItemParentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same RelativeLayout here and as
   * relativeLayoutEventListRowRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonAvailability;

  @NonNull
  public final FontButton buttonAvailabilityGoing;

  @NonNull
  public final FontButton buttonAvailabilityMaybe;

  @NonNull
  public final FontButton buttonAvailabilityNo;

  @NonNull
  public final LinearLayout linearLayoutEventDetails;

  @NonNull
  public final LinearLayout linearLayoutQuickAction;

  @NonNull
  public final ProgressBar progressBarAvailabilityProgress;

  @NonNull
  public final RelativeLayout relativeLayoutEventAvailability;

  /**
   * Typed as ConstraintLayout, so the view under relativeLayout_event_date_time must be a
   * ConstraintLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutEventDateTime;

  /**
   * Filled by casting the root rather than by an id lookup, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayoutEventListRowRoot;

  @NonNull
  public final FontTextView textViewEventCancelled;

  @NonNull
  public final FontTextView textViewEventDay;

  @NonNull
  public final FontTextView textViewEventDayOfWeek;

  @NonNull
  public final FontTextView textViewEventLocation;

  @NonNull
  public final FontTextView textViewEventName;

  @NonNull
  public final FontTextView textViewEventResults;

  @NonNull
  public final FontTextView textViewEventTeamName;

  @NonNull
  public final FontTextView textViewEventTime;

  /**
   * Private and only stores its arguments; bind calls it after every lookup has succeeded.
   */
  private ScheduleListItemParentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonAvailability, @NonNull FontButton buttonAvailabilityGoing,
      @NonNull FontButton buttonAvailabilityMaybe, @NonNull FontButton buttonAvailabilityNo,
      @NonNull LinearLayout linearLayoutEventDetails,
      @NonNull LinearLayout linearLayoutQuickAction,
      @NonNull ProgressBar progressBarAvailabilityProgress,
      @NonNull RelativeLayout relativeLayoutEventAvailability,
      @NonNull ConstraintLayout relativeLayoutEventDateTime,
      @NonNull RelativeLayout relativeLayoutEventListRowRoot,
      @NonNull FontTextView textViewEventCancelled, @NonNull FontTextView textViewEventDay,
      @NonNull FontTextView textViewEventDayOfWeek, @NonNull FontTextView textViewEventLocation,
      @NonNull FontTextView textViewEventName, @NonNull FontTextView textViewEventResults,
      @NonNull FontTextView textViewEventTeamName, @NonNull FontTextView textViewEventTime) {
    this.rootView = rootView;
    this.buttonAvailability = buttonAvailability;
    this.buttonAvailabilityGoing = buttonAvailabilityGoing;
    this.buttonAvailabilityMaybe = buttonAvailabilityMaybe;
    this.buttonAvailabilityNo = buttonAvailabilityNo;
    this.linearLayoutEventDetails = linearLayoutEventDetails;
    this.linearLayoutQuickAction = linearLayoutQuickAction;
    this.progressBarAvailabilityProgress = progressBarAvailabilityProgress;
    this.relativeLayoutEventAvailability = relativeLayoutEventAvailability;
    this.relativeLayoutEventDateTime = relativeLayoutEventDateTime;
    this.relativeLayoutEventListRowRoot = relativeLayoutEventListRowRoot;
    this.textViewEventCancelled = textViewEventCancelled;
    this.textViewEventDay = textViewEventDay;
    this.textViewEventDayOfWeek = textViewEventDayOfWeek;
    this.textViewEventLocation = textViewEventLocation;
    this.textViewEventName = textViewEventName;
    this.textViewEventResults = textViewEventResults;
    this.textViewEventTeamName = textViewEventTeamName;
    this.textViewEventTime = textViewEventTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleListItemParentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params, and the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleListItemParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the row root itself. The parent is given only
    // so the root's layout_* attributes are turned into layout params for that parent's type.
    View root = inflater.inflate(R.layout.schedule_list_item_parent, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView before any
    // binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Works on any RelativeLayout tree holding the required ids. Each findChildViewById result is
   * cast to its local's type by the assignment, so a view of the wrong type under a required id
   * throws ClassCastException instead of the missing-id report.
   */
  @NonNull
  public static ScheduleListItemParentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported after the block.
    int id;
    // A null lookup breaks out of this block and skips the return. id still holds that lookup's
    // value, so the code after the block can name it. When several views are absent, only the
    // first one in the order below is reported.
    missingId: {
      id = R.id.button_availability;
      ImageButton buttonAvailability = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvailability == null) {
        break missingId;
      }

      id = R.id.button_availability_going;
      FontButton buttonAvailabilityGoing = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvailabilityGoing == null) {
        break missingId;
      }

      id = R.id.button_availability_maybe;
      FontButton buttonAvailabilityMaybe = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvailabilityMaybe == null) {
        break missingId;
      }

      id = R.id.button_availability_no;
      FontButton buttonAvailabilityNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvailabilityNo == null) {
        break missingId;
      }

      id = R.id.linearLayout_event_details;
      LinearLayout linearLayoutEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutEventDetails == null) {
        break missingId;
      }

      id = R.id.linearLayout_quick_action;
      LinearLayout linearLayoutQuickAction = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuickAction == null) {
        break missingId;
      }

      id = R.id.progressBar_availability_progress;
      ProgressBar progressBarAvailabilityProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.relativeLayout_event_availability;
      RelativeLayout relativeLayoutEventAvailability = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEventAvailability == null) {
        break missingId;
      }

      id = R.id.relativeLayout_event_date_time;
      ConstraintLayout relativeLayoutEventDateTime = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutEventDateTime == null) {
        break missingId;
      }

      // No lookup and no change to id: the root is used as this field, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout relativeLayoutEventListRowRoot = (RelativeLayout) rootView;

      id = R.id.textView_event_cancelled;
      FontTextView textViewEventCancelled = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventCancelled == null) {
        break missingId;
      }

      id = R.id.textView_event_day;
      FontTextView textViewEventDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventDay == null) {
        break missingId;
      }

      id = R.id.textView_event_day_of_week;
      FontTextView textViewEventDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventDayOfWeek == null) {
        break missingId;
      }

      id = R.id.textView_event_location;
      FontTextView textViewEventLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventLocation == null) {
        break missingId;
      }

      id = R.id.textView_event_name;
      FontTextView textViewEventName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventName == null) {
        break missingId;
      }

      id = R.id.textView_event_results;
      FontTextView textViewEventResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventResults == null) {
        break missingId;
      }

      id = R.id.textView_event_team_name;
      FontTextView textViewEventTeamName = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventTeamName == null) {
        break missingId;
      }

      id = R.id.textView_event_time;
      FontTextView textViewEventTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventTime == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned a view.
      return new ScheduleListItemParentBinding((RelativeLayout) rootView, buttonAvailability,
          buttonAvailabilityGoing, buttonAvailabilityMaybe, buttonAvailabilityNo,
          linearLayoutEventDetails, linearLayoutQuickAction, progressBarAvailabilityProgress,
          relativeLayoutEventAvailability, relativeLayoutEventDateTime, relativeLayoutEventListRowRoot,
          textViewEventCancelled, textViewEventDay, textViewEventDayOfWeek, textViewEventLocation,
          textViewEventName, textViewEventResults, textViewEventTeamName, textViewEventTime);
    }
    // getResourceName gives the full name, of the form package:id/entry. For example, if
    // textView_event_time is the only absent view, every earlier lookup succeeds, id is
    // R.id.textView_event_time here and the message ends in :id/textView_event_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a row layout that lacks a required view fail when
    // it is bound, before any field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
