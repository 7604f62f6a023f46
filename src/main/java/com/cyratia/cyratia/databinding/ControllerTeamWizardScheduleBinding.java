/*
 * Binds the schedule step of the team wizard: a toolbar and five ValidationTextInputLayout fields
 * under a RelativeLayout root. inflate creates the tree from the schedule layout and passes it to
 * bind, which may also be given a tree built elsewhere. bind finds all six views by ID and only
 * then constructs the binding, throwing with the resource name of the first one that is absent.
 * Unlike the other wizard bindings here, the root is a RelativeLayout with no app bar.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public final class ControllerTeamWizardScheduleBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind requires the root of the inflated or supplied tree to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbarTeamWizardSchedule;

  /**
   * The five input layouts are separate views, each matched by its own ID; the binding holds them
   * but applies no validation itself.
   */
  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleAddress;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleDate;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleLocation;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleOpponent;

  @NonNull
  public final ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleTime;

  /**
   * Private: instances come only from bind, whose checks ensure every argument is non-null.
   */
  private ControllerTeamWizardScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbarTeamWizardSchedule,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleAddress,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleDate,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleLocation,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleOpponent,
      @NonNull ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleTime) {
    this.rootView = rootView;
    this.toolbarTeamWizardSchedule = toolbarTeamWizardSchedule;
    this.validationTextInputLayoutTeamWizardScheduleAddress = validationTextInputLayoutTeamWizardScheduleAddress;
    this.validationTextInputLayoutTeamWizardScheduleDate = validationTextInputLayoutTeamWizardScheduleDate;
    this.validationTextInputLayoutTeamWizardScheduleLocation = validationTextInputLayoutTeamWizardScheduleLocation;
    this.validationTextInputLayoutTeamWizardScheduleOpponent = validationTextInputLayoutTeamWizardScheduleOpponent;
    this.validationTextInputLayoutTeamWizardScheduleTime = validationTextInputLayoutTeamWizardScheduleTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object that was passed to bind, not wrapped in anything.
    return rootView;
  }

  @NonNull
  public static ControllerTeamWizardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTeamWizardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only sets how the root's layout attributes are read; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.controller_team_wizard_schedule, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so a missing view still leaves the root inside parent
      // when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTeamWizardScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each lookup below searches rootView and all its descendants; a view with a matching ID
    // anywhere in the tree satisfies it, and the first match found is used.
    missingId: {
      id = R.id.toolbar_team_wizard_schedule;
      Toolbar toolbarTeamWizardSchedule = rootView.findViewById(id);
      if (toolbarTeamWizardSchedule == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_schedule_address;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleAddress = rootView.findViewById(id);
      if (validationTextInputLayoutTeamWizardScheduleAddress == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_schedule_date;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleDate = rootView.findViewById(id);
      if (validationTextInputLayoutTeamWizardScheduleDate == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_schedule_location;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleLocation = rootView.findViewById(id);
      if (validationTextInputLayoutTeamWizardScheduleLocation == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_schedule_opponent;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleOpponent = rootView.findViewById(id);
      if (validationTextInputLayoutTeamWizardScheduleOpponent == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_schedule_time;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleTime = rootView.findViewById(id);
      if (validationTextInputLayoutTeamWizardScheduleTime == null) {
        break missingId;
      }

      // Reached only after all six lookups; a root that is not a RelativeLayout throws
      // ClassCastException here even though every view is present.
      return new ControllerTeamWizardScheduleBinding((RelativeLayout) rootView,
          toolbarTeamWizardSchedule, validationTextInputLayoutTeamWizardScheduleAddress,
          validationTextInputLayoutTeamWizardScheduleDate,
          validationTextInputLayoutTeamWizardScheduleLocation,
          validationTextInputLayoutTeamWizardScheduleOpponent,
          validationTextInputLayoutTeamWizardScheduleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so if only the time field is absent it ends in
    // validationTextInputLayout_team_wizard_schedule_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
