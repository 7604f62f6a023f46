/*
 * Wraps the team wizard invite-coach layout in a typed holder of its seven required child views.
 * Callers either inflate the layout resource through one of the two inflate overloads, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks each child up
 * by id in a fixed order and calls the private constructor only after every lookup has returned a
 * view, so a finished instance holds no null view. The root must be a CoordinatorLayout because
 * bind casts it, and the final fields keep the same views for the life of the binding.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.font.FontTextView;
import com.cyratia.cyratia.core.views.ui.WizardHeader;

public final class FragmentTeamWizardInviteCoachBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the ViewBinding return type to CoordinatorLayout.
   */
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
   * Private, so instances come only from bind, and only once all seven views have been found.
   */
  private FragmentTeamWizardInviteCoachBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardInviteCoach,
      @NonNull AppBarLayout appbarLayoutTeamWizardInviteCoach,
      @NonNull Button buttonTeamWizardInviteCoachImport, @NonNull Button buttonTeamWizardInviteCoachManual,
      @NonNull FontTextView textViewTeamWizardInviteCoachManagersAdded,
      @NonNull Toolbar toolbarTeamWizardInviteCoach, @NonNull WizardHeader wizardHeaderTeamWizardInviteCoach) {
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
    return rootView;
  }

  @NonNull
  public static FragmentTeamWizardInviteCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamWizardInviteCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so it returns the layout's own root rather
    // than parent, which is the view bind needs. The parent, when given, still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_team_wizard_invite_coach, parent, false);
    // With attachToParent true, parent must not be null, or addView fails with a
    // NullPointerException. The root is added before the lookups run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamWizardInviteCoachBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception below.
    int id;
    // The lookups run in the order written, so only the earliest missing view is reported. For
    // example, if both buttons are absent, id still holds button_team_wizard_invite_coach_import
    // when the block is left, and that is the name in the message.
    missingId: {
      id = R.id.CollapsingToolbarLayout_team_wizard_invite_coach;
      CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardInviteCoach = ViewBindings.findChildViewById(rootView, id);
      if (CollapsingToolbarLayoutTeamWizardInviteCoach == null) {
        break missingId;
      }

      id = R.id.appbarLayout_team_wizard_invite_coach;
      AppBarLayout appbarLayoutTeamWizardInviteCoach = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutTeamWizardInviteCoach == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_invite_coach_import;
      Button buttonTeamWizardInviteCoachImport = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeamWizardInviteCoachImport == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_invite_coach_manual;
      Button buttonTeamWizardInviteCoachManual = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeamWizardInviteCoachManual == null) {
        break missingId;
      }

      id = R.id.textView_team_wizard_invite_coach_managers_added;
      FontTextView textViewTeamWizardInviteCoachManagersAdded = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamWizardInviteCoachManagersAdded == null) {
        break missingId;
      }

      id = R.id.toolbar_team_wizard_invite_coach;
      Toolbar toolbarTeamWizardInviteCoach = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTeamWizardInviteCoach == null) {
        break missingId;
      }

      id = R.id.wizardHeader_team_wizard_invite_coach;
      WizardHeader wizardHeaderTeamWizardInviteCoach = ViewBindings.findChildViewById(rootView, id);
      if (wizardHeaderTeamWizardInviteCoach == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new FragmentTeamWizardInviteCoachBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutTeamWizardInviteCoach, appbarLayoutTeamWizardInviteCoach,
          buttonTeamWizardInviteCoachImport, buttonTeamWizardInviteCoachManual,
          textViewTeamWizardInviteCoachManagersAdded, toolbarTeamWizardInviteCoach,
          wizardHeaderTeamWizardInviteCoach);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
