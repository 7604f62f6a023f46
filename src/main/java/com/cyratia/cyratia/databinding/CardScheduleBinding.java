/*
 * Gives typed access to the views of the card_schedule layout: a CardView root and twenty-four
 * views found beneath it. The inflate overloads inflate the layout and then hand the root to bind.
 * bind performs twenty-four lookups in a fixed order and either returns a binding with every field
 * set or throws an error that names the first absent id. The first three lookups run before the
 * root is cast to CardView, which affects which error a malformed tree produces. The same CardView
 * is exposed by both getRoot and cardviewSchedule.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.R;

public final class CardScheduleBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root here and as cardviewSchedule.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontTextView buttonAvailabilityGoing;

  @NonNull
  public final FontTextView buttonAvailabilityMaybe;

  @NonNull
  public final FontTextView buttonAvailabilityNo;

  /**
   * This field holds the root object itself, not a child, because bind assigns it from the cast
   * rootView without a lookup.
   */
  @NonNull
  public final CardView cardviewSchedule;

  @NonNull
  public final ConstraintLayout constraintLayoutScheduleCardRoot;

  @NonNull
  public final ImageView imageViewScheduleCardWeatherIcon;

  @NonNull
  public final ImageView imageViewWeatherSourceIcon;

  /**
   * The binding only finds the map view and calls none of its methods, so any setup of the map is
   * left to the code that uses this binding.
   */
  @NonNull
  public final MapView mapViewEvent;

  @NonNull
  public final ProgressBar progressBarAvailabilityProgress;

  @NonNull
  public final View scheduleCardAssignmentDivider;

  @NonNull
  public final ConstraintLayout scheduleCardAssignmentRow;

  @NonNull
  public final FontTextView textViewScheduleCardArriveAt;

  @NonNull
  public final FontTextView textViewScheduleCardAssignmentDetail;

  /**
   * The field is typed ImageView despite its textView prefix, matching the type the lookup in bind
   * assigns.
   */
  @NonNull
  public final ImageView textViewScheduleCardAssignmentIcon;

  @NonNull
  public final FontTextView textViewScheduleCardCallToAction;

  @NonNull
  public final FontTextView textViewScheduleCardCanceled;

  @NonNull
  public final FontTextView textViewScheduleCardDate;

  @NonNull
  public final FontTextView textViewScheduleCardEventName;

  @NonNull
  public final FontTextView textViewScheduleCardFlag;

  @NonNull
  public final FontTextView textViewScheduleCardLocation;

  @NonNull
  public final FontTextView textViewScheduleCardTemperature;

  @NonNull
  public final FontTextView textViewScheduleCardTime;

  @NonNull
  public final FontTextView textViewScheduleCardWeatherSummary;

  @NonNull
  public final View viewBasicCardDivider;

  @NonNull
  public final ConstraintLayout weatherRow;

  /**
   * The constructor only stores references; bind has already null-checked every argument. The
   * argument order in bind must match this list, because many parameters share FontTextView,
   * ImageView or ConstraintLayout and a swapped pair would still compile.
   */
  private CardScheduleBinding(@NonNull CardView rootView,
      @NonNull FontTextView buttonAvailabilityGoing, @NonNull FontTextView buttonAvailabilityMaybe,
      @NonNull FontTextView buttonAvailabilityNo, @NonNull CardView cardviewSchedule,
      @NonNull ConstraintLayout constraintLayoutScheduleCardRoot,
      @NonNull ImageView imageViewScheduleCardWeatherIcon,
      @NonNull ImageView imageViewWeatherSourceIcon, @NonNull MapView mapViewEvent,
      @NonNull ProgressBar progressBarAvailabilityProgress,
      @NonNull View scheduleCardAssignmentDivider,
      @NonNull ConstraintLayout scheduleCardAssignmentRow,
      @NonNull FontTextView textViewScheduleCardArriveAt,
      @NonNull FontTextView textViewScheduleCardAssignmentDetail,
      @NonNull ImageView textViewScheduleCardAssignmentIcon,
      @NonNull FontTextView textViewScheduleCardCallToAction,
      @NonNull FontTextView textViewScheduleCardCanceled,
      @NonNull FontTextView textViewScheduleCardDate,
      @NonNull FontTextView textViewScheduleCardEventName,
      @NonNull FontTextView textViewScheduleCardFlag,
      @NonNull FontTextView textViewScheduleCardLocation,
      @NonNull FontTextView textViewScheduleCardTemperature,
      @NonNull FontTextView textViewScheduleCardTime,
      @NonNull FontTextView textViewScheduleCardWeatherSummary,
      @NonNull View viewBasicCardDivider, @NonNull ConstraintLayout weatherRow) {
    this.rootView = rootView;
    this.buttonAvailabilityGoing = buttonAvailabilityGoing;
    this.buttonAvailabilityMaybe = buttonAvailabilityMaybe;
    this.buttonAvailabilityNo = buttonAvailabilityNo;
    this.cardviewSchedule = cardviewSchedule;
    this.constraintLayoutScheduleCardRoot = constraintLayoutScheduleCardRoot;
    this.imageViewScheduleCardWeatherIcon = imageViewScheduleCardWeatherIcon;
    this.imageViewWeatherSourceIcon = imageViewWeatherSourceIcon;
    this.mapViewEvent = mapViewEvent;
    this.progressBarAvailabilityProgress = progressBarAvailabilityProgress;
    this.scheduleCardAssignmentDivider = scheduleCardAssignmentDivider;
    this.scheduleCardAssignmentRow = scheduleCardAssignmentRow;
    this.textViewScheduleCardArriveAt = textViewScheduleCardArriveAt;
    this.textViewScheduleCardAssignmentDetail = textViewScheduleCardAssignmentDetail;
    this.textViewScheduleCardAssignmentIcon = textViewScheduleCardAssignmentIcon;
    this.textViewScheduleCardCallToAction = textViewScheduleCardCallToAction;
    this.textViewScheduleCardCanceled = textViewScheduleCardCanceled;
    this.textViewScheduleCardDate = textViewScheduleCardDate;
    this.textViewScheduleCardEventName = textViewScheduleCardEventName;
    this.textViewScheduleCardFlag = textViewScheduleCardFlag;
    this.textViewScheduleCardLocation = textViewScheduleCardLocation;
    this.textViewScheduleCardTemperature = textViewScheduleCardTemperature;
    this.textViewScheduleCardTime = textViewScheduleCardTime;
    this.textViewScheduleCardWeatherSummary = textViewScheduleCardWeatherSummary;
    this.viewBasicCardDivider = viewBasicCardDivider;
    this.weatherRow = weatherRow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView passed to bind, the same object held in cardviewSchedule.
    return rootView;
  }

  @NonNull
  public static CardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container and the card stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the card rather than the parent, which bind
    // needs in order to cast it. A non-null parent still lets the inflater build matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.card_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is invoked on it
    // directly. Attaching happens before bind, so a missing view throws only after the card has
    // already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.buttonAvailabilityGoing;
      // findViewById checks rootView and its descendants and returns null for an absent id, which
      // the check below relies on. A view present with an incompatible type throws
      // ClassCastException at the assignment instead.
      FontTextView buttonAvailabilityGoing = rootView.findViewById(id);
      if (buttonAvailabilityGoing == null) {
        break missingId;
      }

      id = R.id.buttonAvailabilityMaybe;
      FontTextView buttonAvailabilityMaybe = rootView.findViewById(id);
      if (buttonAvailabilityMaybe == null) {
        break missingId;
      }

      id = R.id.buttonAvailabilityNo;
      FontTextView buttonAvailabilityNo = rootView.findViewById(id);
      if (buttonAvailabilityNo == null) {
        break missingId;
      }

      // The root is cast here, after the three availability lookups rather than first. If the root
      // is not a CardView and one of those three ids is also missing, the missing-view error is
      // thrown, not ClassCastException.
      CardView cardviewSchedule = (CardView) rootView;

      id = R.id.constraintLayout_schedule_card_root;
      // This view is found by search like any other child. The actual root is the CardView, so if
      // this id sat on the root, the assignment to ConstraintLayout would throw
      // ClassCastException.
      ConstraintLayout constraintLayoutScheduleCardRoot = rootView.findViewById(id);
      if (constraintLayoutScheduleCardRoot == null) {
        break missingId;
      }

      id = R.id.imageView_schedule_card_weather_icon;
      ImageView imageViewScheduleCardWeatherIcon = rootView.findViewById(id);
      if (imageViewScheduleCardWeatherIcon == null) {
        break missingId;
      }

      id = R.id.imageView_weather_source_icon;
      ImageView imageViewWeatherSourceIcon = rootView.findViewById(id);
      if (imageViewWeatherSourceIcon == null) {
        break missingId;
      }

      id = R.id.mapView_event;
      // The assignment requires the view with this id to be a MapView or a subclass of it.
      MapView mapViewEvent = rootView.findViewById(id);
      if (mapViewEvent == null) {
        break missingId;
      }

      id = R.id.progressBar_availability_progress;
      ProgressBar progressBarAvailabilityProgress = rootView.findViewById(id);
      if (progressBarAvailabilityProgress == null) {
        break missingId;
      }

      id = R.id.schedule_card_assignment_divider;
      View scheduleCardAssignmentDivider = rootView.findViewById(id);
      if (scheduleCardAssignmentDivider == null) {
        break missingId;
      }

      id = R.id.schedule_card_assignment_row;
      ConstraintLayout scheduleCardAssignmentRow = rootView.findViewById(id);
      if (scheduleCardAssignmentRow == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_arrive_at;
      FontTextView textViewScheduleCardArriveAt = rootView.findViewById(id);
      if (textViewScheduleCardArriveAt == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_assignment_detail;
      FontTextView textViewScheduleCardAssignmentDetail = rootView.findViewById(id);
      if (textViewScheduleCardAssignmentDetail == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_assignment_icon;
      // Although the id says textView, the result is assigned to an ImageView, so the view in the
      // layout must be an ImageView or a subclass, or the assignment throws ClassCastException.
      ImageView textViewScheduleCardAssignmentIcon = rootView.findViewById(id);
      if (textViewScheduleCardAssignmentIcon == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_call_to_action;
      FontTextView textViewScheduleCardCallToAction = rootView.findViewById(id);
      if (textViewScheduleCardCallToAction == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_canceled;
      FontTextView textViewScheduleCardCanceled = rootView.findViewById(id);
      if (textViewScheduleCardCanceled == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_date;
      FontTextView textViewScheduleCardDate = rootView.findViewById(id);
      if (textViewScheduleCardDate == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_event_name;
      FontTextView textViewScheduleCardEventName = rootView.findViewById(id);
      if (textViewScheduleCardEventName == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_flag;
      FontTextView textViewScheduleCardFlag = rootView.findViewById(id);
      if (textViewScheduleCardFlag == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_location;
      FontTextView textViewScheduleCardLocation = rootView.findViewById(id);
      if (textViewScheduleCardLocation == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_temperature;
      FontTextView textViewScheduleCardTemperature = rootView.findViewById(id);
      if (textViewScheduleCardTemperature == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_time;
      FontTextView textViewScheduleCardTime = rootView.findViewById(id);
      if (textViewScheduleCardTime == null) {
        break missingId;
      }

      id = R.id.textView_schedule_card_weather_summary;
      FontTextView textViewScheduleCardWeatherSummary = rootView.findViewById(id);
      if (textViewScheduleCardWeatherSummary == null) {
        break missingId;
      }

      id = R.id.view_basic_card_divider;
      View viewBasicCardDivider = rootView.findViewById(id);
      if (viewBasicCardDivider == null) {
        break missingId;
      }

      id = R.id.weather_row;
      // weather_row is checked last, so id holds it only when all twenty-three earlier lookups
      // succeeded and this one returned null.
      ConstraintLayout weatherRow = rootView.findViewById(id);
      if (weatherRow == null) {
        break missingId;
      }

      // This point is reached only when all twenty-four lookups returned views. rootView is passed
      // both as the root and as cardviewSchedule.
      return new CardScheduleBinding((CardView) rootView, buttonAvailabilityGoing,
          buttonAvailabilityMaybe, buttonAvailabilityNo, cardviewSchedule,
          constraintLayoutScheduleCardRoot, imageViewScheduleCardWeatherIcon,
          imageViewWeatherSourceIcon, mapViewEvent, progressBarAvailabilityProgress,
          scheduleCardAssignmentDivider, scheduleCardAssignmentRow, textViewScheduleCardArriveAt,
          textViewScheduleCardAssignmentDetail, textViewScheduleCardAssignmentIcon,
          textViewScheduleCardCallToAction, textViewScheduleCardCanceled,
          textViewScheduleCardDate, textViewScheduleCardEventName, textViewScheduleCardFlag,
          textViewScheduleCardLocation, textViewScheduleCardTemperature, textViewScheduleCardTime,
          textViewScheduleCardWeatherSummary, viewBasicCardDivider, weatherRow);
    }
    // Control reaches here only through a break, with id holding the first missing id in lookup
    // order. For example, if textView_schedule_card_date and weather_row were both absent, the
    // date id is named. getResourceName gives a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result and stops a partly bound card from being
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
