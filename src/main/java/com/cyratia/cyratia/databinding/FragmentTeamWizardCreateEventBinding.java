/*
 * Binds the fragment_team_wizard_create_event layout to a toolbar and five
 * ValidationTextInputLayout fields, held under a RelativeLayout root. inflate and bind form a
 * single path: inflate creates the view tree and, if asked, adds it to a parent, then bind looks
 * up the six views by id and stores them in a new instance through the private constructor.
 * Lookups stop at the first absent id, and bind then throws a NullPointerException that names it,
 * so callers never receive a partly filled binding.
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
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public final class FragmentTeamWizardCreateEventBinding implements ViewBinding {
  /**
   * The root passed to bind, kept for getRoot; it must be a RelativeLayout, or the cast in bind
   * fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbarTeamWizardSchedule;

  /**
   * The five input layout fields share one type, so only the id used in bind decides which one
   * holds address, date, location, opponent or time.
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
   * Reached only from bind once all six views have been found; it just stores them.
   */
  private FragmentTeamWizardCreateEventBinding(@NonNull RelativeLayout rootView,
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
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root is returned
   * unattached.
   */
  @NonNull
  public static FragmentTeamWizardCreateEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamWizardCreateEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout params here; the actual attach is decided
    // by attachToParent below.
    View root = inflater.inflate(R.layout.fragment_team_wizard_create_event, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView, before any view
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamWizardCreateEventBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if the toolbar and the address field are found but
    // validationTextInputLayout_team_wizard_schedule_date is not, the break leaves id set to that
    // date id, and the location, opponent and time lookups are skipped.
    missingId: {
      id = R.id.toolbar_team_wizard_schedule;
      Toolbar toolbarTeamWizardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTeamWizardSchedule == null) {
        break missingId;
      }

      // Each id is assigned before its lookup so that, at a break, id always names the view that
      // was just missed.
      id = R.id.validationTextInputLayout_team_wizard_schedule_address;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleAddress = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamWizardScheduleAddress == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_schedule_date;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleDate = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamWizardScheduleDate == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_schedule_location;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleLocation = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamWizardScheduleLocation == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_schedule_opponent;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleOpponent = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamWizardScheduleOpponent == null) {
        break missingId;
      }

      id = R.id.validationTextInputLayout_team_wizard_schedule_time;
      ValidationTextInputLayout validationTextInputLayoutTeamWizardScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (validationTextInputLayoutTeamWizardScheduleTime == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast assumes the layout's root is a RelativeLayout and
      // throws ClassCastException otherwise.
      return new FragmentTeamWizardCreateEventBinding((RelativeLayout) rootView,
          toolbarTeamWizardSchedule, validationTextInputLayoutTeamWizardScheduleAddress,
          validationTextInputLayoutTeamWizardScheduleDate,
          validationTextInputLayoutTeamWizardScheduleLocation,
          validationTextInputLayoutTeamWizardScheduleOpponent,
          validationTextInputLayoutTeamWizardScheduleTime);
    }
    // Converts the missed id into its full resource name, so the message shows a readable name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
