/*
 * Binds the schedule-type wizard layout, whose root is a CoordinatorLayout, to typed references
 * for two buttons and a toolbar. Both inflate overloads end in bind. bind finds each child by ID
 * and passes them to the private constructor, so every public field is non-null once an instance
 * exists. A missing child stops binding with a NullPointerException naming that child's resource.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cyratia.cyratia.R;

public final class ControllerTeamWizardScheduleTypeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonTeamWizardScheduleTypeAddEvent;

  @NonNull
  public final Button buttonTeamWizardScheduleTypeAddGame;

  @NonNull
  public final Toolbar toolbarTeamWizardScheduleType;

  private ControllerTeamWizardScheduleTypeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonTeamWizardScheduleTypeAddEvent,
      @NonNull Button buttonTeamWizardScheduleTypeAddGame,
      @NonNull Toolbar toolbarTeamWizardScheduleType) {
    this.rootView = rootView;
    this.buttonTeamWizardScheduleTypeAddEvent = buttonTeamWizardScheduleTypeAddEvent;
    this.buttonTeamWizardScheduleTypeAddGame = buttonTeamWizardScheduleTypeAddGame;
    this.toolbarTeamWizardScheduleType = toolbarTeamWizardScheduleType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerTeamWizardScheduleTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTeamWizardScheduleTypeBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false for attachToRoot still lets parent supply the root's layout params. It also
    // makes inflate return the layout's own root instead of parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.controller_team_wizard_schedule_type, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, because the root is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTeamWizardScheduleTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.button_team_wizard_schedule_type_add_event;
      Button buttonTeamWizardScheduleTypeAddEvent = rootView.findViewById(id);
      if (buttonTeamWizardScheduleTypeAddEvent == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_schedule_type_add_game;
      Button buttonTeamWizardScheduleTypeAddGame = rootView.findViewById(id);
      if (buttonTeamWizardScheduleTypeAddGame == null) {
        break missingId;
      }

      id = R.id.toolbar_team_wizard_schedule_type;
      Toolbar toolbarTeamWizardScheduleType = rootView.findViewById(id);
      if (toolbarTeamWizardScheduleType == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a CoordinatorLayout; any other root type throws
      // ClassCastException even when all three children were found.
      return new ControllerTeamWizardScheduleTypeBinding((CoordinatorLayout) rootView,
          buttonTeamWizardScheduleTypeAddEvent, buttonTeamWizardScheduleTypeAddGame,
          toolbarTeamWizardScheduleType);
    }
    // Reached only through a break, with id holding the lookup that returned null. For example, if
    // the add-event button exists but the add-game button does not, the message ends with the
    // add-game resource name and the toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
