/*
 * Binds the roster step of the team wizard, nine views including three buttons and two text views,
 * to final fields. Both inflate overloads inflate R.layout.controller_team_wizard_roster and pass
 * the root to bind; bind can also wrap a root inflated by other code. Each view is located by ID
 * under the root, and bind builds the object only when all nine are present; otherwise it throws
 * and returns no binding.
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
 * The class and its fields are final, so one instance points at the same views for as long as it
 * is kept.
 */
public final class ControllerTeamWizardRosterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardRoster;

  @NonNull
  public final AppBarLayout appbarLayoutTeamWizardRoster;

  @NonNull
  public final Button buttonTeamWizardRosterImport;

  @NonNull
  public final Button buttonTeamWizardRosterManual;

  @NonNull
  public final Button buttonTeamWizardTeamImport;

  @NonNull
  public final FontTextView textViewTeamWizardRosterMembersAdded;

  @NonNull
  public final FontTextView textViewTeamWizardRosterSubtitle;

  @NonNull
  public final Toolbar toolbarTeamWizardRoster;

  @NonNull
  public final WizardHeader wizardHeaderTeamWizardRoster;

  /**
   * Arguments are stored as given, in the order bind found them; the constructor makes no checks
   * of its own.
   */
  private ControllerTeamWizardRosterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardRoster,
      @NonNull AppBarLayout appbarLayoutTeamWizardRoster,
      @NonNull Button buttonTeamWizardRosterImport, @NonNull Button buttonTeamWizardRosterManual,
      @NonNull Button buttonTeamWizardTeamImport,
      @NonNull FontTextView textViewTeamWizardRosterMembersAdded,
      @NonNull FontTextView textViewTeamWizardRosterSubtitle,
      @NonNull Toolbar toolbarTeamWizardRoster,
      @NonNull WizardHeader wizardHeaderTeamWizardRoster) {
    this.rootView = rootView;
    this.CollapsingToolbarLayoutTeamWizardRoster = CollapsingToolbarLayoutTeamWizardRoster;
    this.appbarLayoutTeamWizardRoster = appbarLayoutTeamWizardRoster;
    this.buttonTeamWizardRosterImport = buttonTeamWizardRosterImport;
    this.buttonTeamWizardRosterManual = buttonTeamWizardRosterManual;
    this.buttonTeamWizardTeamImport = buttonTeamWizardTeamImport;
    this.textViewTeamWizardRosterMembersAdded = textViewTeamWizardRosterMembersAdded;
    this.textViewTeamWizardRosterSubtitle = textViewTeamWizardRosterSubtitle;
    this.toolbarTeamWizardRoster = toolbarTeamWizardRoster;
    this.wizardHeaderTeamWizardRoster = wizardHeaderTeamWizardRoster;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // findViewById also checks the view it is called on, so each field refers to this root or one
    // of its descendants.
    return rootView;
  }

  @NonNull
  public static ControllerTeamWizardRosterBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTeamWizardRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets the root's layout attributes be
    // resolved against the parent's layout parameter type.
    View root = inflater.inflate(R.layout.controller_team_wizard_roster, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this line throws NullPointerException and
      // bind is never reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTeamWizardRosterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The label gives every failed lookup one shared exit; the code after the block runs only on a
    // break, because the success path returns inside it.
    missingId: {
      id = R.id.CollapsingToolbarLayout_team_wizard_roster;
      CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardRoster = rootView.findViewById(id);
      if (CollapsingToolbarLayoutTeamWizardRoster == null) {
        break missingId;
      }

      id = R.id.appbarLayout_team_wizard_roster;
      AppBarLayout appbarLayoutTeamWizardRoster = rootView.findViewById(id);
      if (appbarLayoutTeamWizardRoster == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_roster_import;
      Button buttonTeamWizardRosterImport = rootView.findViewById(id);
      if (buttonTeamWizardRosterImport == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_roster_manual;
      Button buttonTeamWizardRosterManual = rootView.findViewById(id);
      if (buttonTeamWizardRosterManual == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_team_import;
      Button buttonTeamWizardTeamImport = rootView.findViewById(id);
      if (buttonTeamWizardTeamImport == null) {
        break missingId;
      }

      id = R.id.textView_team_wizard_roster_members_added;
      FontTextView textViewTeamWizardRosterMembersAdded = rootView.findViewById(id);
      if (textViewTeamWizardRosterMembersAdded == null) {
        break missingId;
      }

      id = R.id.textView_team_wizard_roster_subtitle;
      FontTextView textViewTeamWizardRosterSubtitle = rootView.findViewById(id);
      if (textViewTeamWizardRosterSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_team_wizard_roster;
      Toolbar toolbarTeamWizardRoster = rootView.findViewById(id);
      if (toolbarTeamWizardRoster == null) {
        break missingId;
      }

      id = R.id.wizardHeader_team_wizard_roster;
      WizardHeader wizardHeaderTeamWizardRoster = rootView.findViewById(id);
      if (wizardHeaderTeamWizardRoster == null) {
        break missingId;
      }

      // Every local passed here was checked for null above, and that is what keeps the @NonNull
      // fields true.
      return new ControllerTeamWizardRosterBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutTeamWizardRoster, appbarLayoutTeamWizardRoster,
          buttonTeamWizardRosterImport, buttonTeamWizardRosterManual, buttonTeamWizardTeamImport,
          textViewTeamWizardRosterMembersAdded, textViewTeamWizardRosterSubtitle,
          toolbarTeamWizardRoster, wizardHeaderTeamWizardRoster);
    }
    // id is the last value set inside the block, the ID of the first view findViewById could not
    // find; if everything before the subtitle matched but the subtitle did not, for example, it is
    // the subtitle's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
