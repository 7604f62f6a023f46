/*
 * Wraps the team wizard schedule layout, whose root is a CoordinatorLayout, in a holder of five
 * required child views: two buttons, a LinearLayout content area, a LoadingView2 and a toolbar.
 * The two inflate overloads build the layout and pass its root to bind, or a caller passes an
 * existing root to bind directly. bind checks the ids in a fixed order and stops at the first one
 * not found, so a returned binding has every field set.
 */
package com.cyratia.cyratia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.LoadingView2;

public final class FragmentTeamWizardScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot with its CoordinatorLayout type, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonTeamWizardScheduleTypeAddEvent;

  @NonNull
  public final Button buttonTeamWizardScheduleTypeAddGame;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LoadingView2 loading;

  @NonNull
  public final Toolbar toolbarTeamWizardScheduleType;

  /**
   * Private, so an instance exists only after bind has found all five views.
   */
  private FragmentTeamWizardScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonTeamWizardScheduleTypeAddEvent,
      @NonNull Button buttonTeamWizardScheduleTypeAddGame, @NonNull LinearLayout content,
      @NonNull LoadingView2 loading, @NonNull Toolbar toolbarTeamWizardScheduleType) {
    this.rootView = rootView;
    this.buttonTeamWizardScheduleTypeAddEvent = buttonTeamWizardScheduleTypeAddEvent;
    this.buttonTeamWizardScheduleTypeAddGame = buttonTeamWizardScheduleTypeAddGame;
    this.content = content;
    this.loading = loading;
    this.toolbarTeamWizardScheduleType = toolbarTeamWizardScheduleType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamWizardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout attributes produce no LayoutParams until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamWizardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root even when a parent is supplied.
    // Attaching happens afterwards through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_team_wizard_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamWizardScheduleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // The ids are tried from add_event to toolbar. If content and loading are both absent, the
    // message names content, since the block is left at the first null.
    missingId: {
      id = R.id.button_team_wizard_schedule_type_add_event;
      Button buttonTeamWizardScheduleTypeAddEvent = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeamWizardScheduleTypeAddEvent == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_schedule_type_add_game;
      Button buttonTeamWizardScheduleTypeAddGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeamWizardScheduleTypeAddGame == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading;
      // LoadingView2 is typed here, so a view with this id of another type throws
      // ClassCastException at this assignment.
      LoadingView2 loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar_team_wizard_schedule_type;
      Toolbar toolbarTeamWizardScheduleType = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTeamWizardScheduleType == null) {
        break missingId;
      }

      // Requires the inflated root to be a CoordinatorLayout, or the cast throws
      // ClassCastException.
      return new FragmentTeamWizardScheduleBinding((CoordinatorLayout) rootView,
          buttonTeamWizardScheduleTypeAddEvent, buttonTeamWizardScheduleTypeAddGame, content,
          loading, toolbarTeamWizardScheduleType);
    }
    // Resolves the id that caused the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
