/*
 * Binds the plan details layout: a select button, eight feature text views and the container
 * holding the button, all below a RelativeLayout root. The inflate methods create the views from
 * the layout resource and pass the root to bind. bind looks up the ten children by ID one after
 * another and stops at the first that is absent, throwing a NullPointerException that names it.
 * Only when all ten lookups succeed is a binding built, so every public field is non-null. getRoot
 * returns the RelativeLayout, which callers add to a screen or dialog.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontButton;
import com.cyratia.cyratia.core.views.ui.PlanFeatureTextView;

public final class ViewPlanDetailsBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontButton buttonSelectPlan;

  /**
   * This and the next seven fields share the PlanFeatureTextView type, so each lookup must find
   * that type for its ID.
   */
  @NonNull
  public final PlanFeatureTextView featureEmailRemindersAlerts;

  @NonNull
  public final PlanFeatureTextView featurePhotos;

  @NonNull
  public final PlanFeatureTextView featureRosterLimit;

  @NonNull
  public final PlanFeatureTextView featureRosterScheduleMessages;

  @NonNull
  public final PlanFeatureTextView featureSponsorships;

  @NonNull
  public final PlanFeatureTextView featureStatistics;

  @NonNull
  public final PlanFeatureTextView featureTrackAvailability;

  @NonNull
  public final PlanFeatureTextView featureVolunteerAssignments;

  /**
   * The container is bound separately from the button it holds; both lookups have to succeed.
   */
  @NonNull
  public final LinearLayout linearLayoutSelectButtonContainer;

  private ViewPlanDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FontButton buttonSelectPlan,
      @NonNull PlanFeatureTextView featureEmailRemindersAlerts,
      @NonNull PlanFeatureTextView featurePhotos, @NonNull PlanFeatureTextView featureRosterLimit,
      @NonNull PlanFeatureTextView featureRosterScheduleMessages,
      @NonNull PlanFeatureTextView featureSponsorships,
      @NonNull PlanFeatureTextView featureStatistics,
      @NonNull PlanFeatureTextView featureTrackAvailability,
      @NonNull PlanFeatureTextView featureVolunteerAssignments,
      @NonNull LinearLayout linearLayoutSelectButtonContainer) {
    this.rootView = rootView;
    this.buttonSelectPlan = buttonSelectPlan;
    this.featureEmailRemindersAlerts = featureEmailRemindersAlerts;
    this.featurePhotos = featurePhotos;
    this.featureRosterLimit = featureRosterLimit;
    this.featureRosterScheduleMessages = featureRosterScheduleMessages;
    this.featureSponsorships = featureSponsorships;
    this.featureStatistics = featureStatistics;
    this.featureTrackAvailability = featureTrackAvailability;
    this.featureVolunteerAssignments = featureVolunteerAssignments;
    this.linearLayoutSelectButtonContainer = linearLayoutSelectButtonContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the plan view gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the inflater does not attach the view. The
    // addView below does that and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_plan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlanDetailsBinding bind(@NonNull View rootView) {
    // Each ID is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The ten lookups run in field order and stop at the first null. If both the photos feature
    // and the statistics feature were missing, only the photos ID would be reported.
    missingId: {
      // The button comes first, so a layout lacking it fails before any feature view is checked.
      id = R.id.button_select_plan;
      FontButton buttonSelectPlan = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectPlan == null) {
        break missingId;
      }

      id = R.id.feature_email_reminders_alerts;
      PlanFeatureTextView featureEmailRemindersAlerts = ViewBindings.findChildViewById(rootView, id);
      if (featureEmailRemindersAlerts == null) {
        break missingId;
      }

      id = R.id.feature_photos;
      PlanFeatureTextView featurePhotos = ViewBindings.findChildViewById(rootView, id);
      if (featurePhotos == null) {
        break missingId;
      }

      id = R.id.feature_roster_limit;
      PlanFeatureTextView featureRosterLimit = ViewBindings.findChildViewById(rootView, id);
      if (featureRosterLimit == null) {
        break missingId;
      }

      id = R.id.feature_roster_schedule_messages;
      PlanFeatureTextView featureRosterScheduleMessages = ViewBindings.findChildViewById(rootView, id);
      if (featureRosterScheduleMessages == null) {
        break missingId;
      }

      id = R.id.feature_sponsorships;
      PlanFeatureTextView featureSponsorships = ViewBindings.findChildViewById(rootView, id);
      if (featureSponsorships == null) {
        break missingId;
      }

      id = R.id.feature_statistics;
      PlanFeatureTextView featureStatistics = ViewBindings.findChildViewById(rootView, id);
      if (featureStatistics == null) {
        break missingId;
      }

      id = R.id.feature_track_availability;
      PlanFeatureTextView featureTrackAvailability = ViewBindings.findChildViewById(rootView, id);
      if (featureTrackAvailability == null) {
        break missingId;
      }

      id = R.id.feature_volunteer_assignments;
      PlanFeatureTextView featureVolunteerAssignments = ViewBindings.findChildViewById(rootView, id);
      if (featureVolunteerAssignments == null) {
        break missingId;
      }

      // The container is checked last, so its ID is reported only when the button and all eight
      // feature views were found.
      id = R.id.linearLayout_select_button_container;
      LinearLayout linearLayoutSelectButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelectButtonContainer == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout; any other type fails this cast with a
      // ClassCastException even when all ten children exist.
      return new ViewPlanDetailsBinding((RelativeLayout) rootView, buttonSelectPlan,
          featureEmailRemindersAlerts, featurePhotos, featureRosterLimit,
          featureRosterScheduleMessages, featureSponsorships, featureStatistics,
          featureTrackAvailability, featureVolunteerAssignments, linearLayoutSelectButtonContainer);
    }
    // Reached only through a break, so id holds the view that was not found, for example
    // "com.cyratia.cyratia:id/button_select_plan".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package, type and entry name, so the message identifies the
    // missing view without any raw numbers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
