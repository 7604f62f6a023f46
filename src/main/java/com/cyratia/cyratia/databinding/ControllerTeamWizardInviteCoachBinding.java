/*
 * Wraps the invite-coach wizard screen's layout so callers get typed references to its app bar,
 * toolbar, header, two buttons and a text view without repeated lookups. Callers either inflate
 * the layout, which always ends in bind, or pass an already inflated root straight to bind. bind
 * resolves each view by ID and then hands them all to the private constructor, so an instance
 * exists only when every listed view was found. The root must be a CoordinatorLayout, since bind
 * casts it.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.core.views.font.FontTextView;
import com.cyratia.core.views.ui.WizardHeader;
import com.cyratia.cyratia.R;

/**
 * Holds only final references, so after construction a binding stays tied to the one view tree it
 * was built from.
 */
public final class ControllerTeamWizardInviteCoachBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardInviteCoach;

  @NonNull
  public final AppBarLayout appbarLayoutTeamWizardInviteCoach;

  @NonNull
  public final Button buttonTeamWizardInviteCoachImport;

  @NonNull
  public final Button buttonTeamWizardInviteCoachManual;

  @NonNull
  public final FontTextView textViewTeamWizardInviteCoachManagersAdded;

  @NonNull
  public final Toolbar toolbarTeamWizardInviteCoach;

  @NonNull
  public final WizardHeader wizardHeaderTeamWizardInviteCoach;

  /**
   * Private so that bind is the only way in; it stores the arguments without checking them and
   * relies on bind's null checks.
   */
  private ControllerTeamWizardInviteCoachBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardInviteCoach,
      @NonNull AppBarLayout appbarLayoutTeamWizardInviteCoach,
      @NonNull Button buttonTeamWizardInviteCoachImport,
      @NonNull Button buttonTeamWizardInviteCoachManual,
      @NonNull FontTextView textViewTeamWizardInviteCoachManagersAdded,
      @NonNull Toolbar toolbarTeamWizardInviteCoach,
      @NonNull WizardHeader wizardHeaderTeamWizardInviteCoach) {
    this.rootView = rootView;
    this.CollapsingToolbarLayoutTeamWizardInviteCoach = CollapsingToolbarLayoutTeamWizardInviteCoach;
    this.appbarLayoutTeamWizardInviteCoach = appbarLayoutTeamWizardInviteCoach;
    this.buttonTeamWizardInviteCoachImport = buttonTeamWizardInviteCoachImport;
    this.buttonTeamWizardInviteCoachManual = buttonTeamWizardInviteCoachManual;
    this.textViewTeamWizardInviteCoachManagersAdded = textViewTeamWizardInviteCoachManagersAdded;
    this.toolbarTeamWizardInviteCoach = toolbarTeamWizardInviteCoach;
    this.wizardHeaderTeamWizardInviteCoach = wizardHeaderTeamWizardInviteCoach;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root view that was passed to bind, so adding it to a parent or removing it
    // also moves every view held in the fields.
    return rootView;
  }

  @NonNull
  public static ControllerTeamWizardInviteCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container; use the
    // three-argument form when the view is going into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTeamWizardInviteCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters are built for it;
    // false stops the inflater from attaching, which is left to the explicit addView below.
    View root = inflater.inflate(R.layout.controller_team_wizard_invite_coach, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTeamWizardInviteCoachBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor; id still
    // holds the value set just before the failing lookup, and that is the ID the error below
    // names.
    missingId: {
      id = R.id.CollapsingToolbarLayout_team_wizard_invite_coach;
      CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardInviteCoach = rootView.findViewById(id);
      if (CollapsingToolbarLayoutTeamWizardInviteCoach == null) {
        break missingId;
      }

      id = R.id.appbarLayout_team_wizard_invite_coach;
      AppBarLayout appbarLayoutTeamWizardInviteCoach = rootView.findViewById(id);
      if (appbarLayoutTeamWizardInviteCoach == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_invite_coach_import;
      Button buttonTeamWizardInviteCoachImport = rootView.findViewById(id);
      if (buttonTeamWizardInviteCoachImport == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_invite_coach_manual;
      Button buttonTeamWizardInviteCoachManual = rootView.findViewById(id);
      if (buttonTeamWizardInviteCoachManual == null) {
        break missingId;
      }

      id = R.id.textView_team_wizard_invite_coach_managers_added;
      FontTextView textViewTeamWizardInviteCoachManagersAdded = rootView.findViewById(id);
      if (textViewTeamWizardInviteCoachManagersAdded == null) {
        break missingId;
      }

      id = R.id.toolbar_team_wizard_invite_coach;
      Toolbar toolbarTeamWizardInviteCoach = rootView.findViewById(id);
      if (toolbarTeamWizardInviteCoach == null) {
        break missingId;
      }

      id = R.id.wizardHeader_team_wizard_invite_coach;
      WizardHeader wizardHeaderTeamWizardInviteCoach = rootView.findViewById(id);
      if (wizardHeaderTeamWizardInviteCoach == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
      // rootView is some other type.
      return new ControllerTeamWizardInviteCoachBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutTeamWizardInviteCoach, appbarLayoutTeamWizardInviteCoach,
          buttonTeamWizardInviteCoachImport, buttonTeamWizardInviteCoachManual,
          textViewTeamWizardInviteCoachManagersAdded, toolbarTeamWizardInviteCoach,
          wizardHeaderTeamWizardInviteCoach);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
