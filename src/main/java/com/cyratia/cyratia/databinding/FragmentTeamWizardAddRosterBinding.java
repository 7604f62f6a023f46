/*
 * Binds the fragment_team_wizard_add_roster layout, whose root is a CoordinatorLayout, to nine
 * typed view fields. inflate builds the layout from R.layout.fragment_team_wizard_add_roster,
 * optionally adds it to a parent, and then calls bind. bind searches for each view by id in the
 * same order as the constructor's parameters, and the constructor only stores what it is given. If
 * any id is not found, no instance is built and a NullPointerException carrying that id's resource
 * name is thrown.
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

public final class FragmentTeamWizardAddRosterBinding implements ViewBinding {
  /**
   * The root view given to bind; getRoot returns this field, so it is the view to place on screen.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field name starts with a capital letter, matching its id
   * CollapsingToolbarLayout_team_wizard_roster; bind looks it up first, so if it is missing, that
   * id is the one reported.
   */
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
   * Only bind calls this, and only after all nine lookups have returned non-null views, so no
   * field is ever null.
   */
  private FragmentTeamWizardAddRosterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardRoster,
      @NonNull AppBarLayout appbarLayoutTeamWizardRoster,
      @NonNull Button buttonTeamWizardRosterImport, @NonNull Button buttonTeamWizardRosterManual,
      @NonNull Button buttonTeamWizardTeamImport,
      @NonNull FontTextView textViewTeamWizardRosterMembersAdded,
      @NonNull FontTextView textViewTeamWizardRosterSubtitle, @NonNull Toolbar toolbarTeamWizardRoster,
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
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static FragmentTeamWizardAddRosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamWizardAddRosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false in the inflater call, whatever the caller asked, so that adding the
    // view is done once, below, by addView.
    View root = inflater.inflate(R.layout.fragment_team_wizard_add_roster, parent, false);
    // With attachToParent true, parent must not be null, or addView fails before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view lookup failure surfaces here as the exception thrown by bind, after the root may
    // already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTeamWizardAddRosterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Example: with the app bar and all three buttons present but
    // textView_team_wizard_roster_members_added absent, id holds that text view's id at the break,
    // and the subtitle, toolbar and header are never looked up.
    missingId: {
      id = R.id.CollapsingToolbarLayout_team_wizard_roster;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing has this id.
      CollapsingToolbarLayout CollapsingToolbarLayoutTeamWizardRoster = ViewBindings.findChildViewById(rootView, id);
      if (CollapsingToolbarLayoutTeamWizardRoster == null) {
        break missingId;
      }

      id = R.id.appbarLayout_team_wizard_roster;
      AppBarLayout appbarLayoutTeamWizardRoster = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayoutTeamWizardRoster == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_roster_import;
      Button buttonTeamWizardRosterImport = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeamWizardRosterImport == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_roster_manual;
      Button buttonTeamWizardRosterManual = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeamWizardRosterManual == null) {
        break missingId;
      }

      id = R.id.button_team_wizard_team_import;
      Button buttonTeamWizardTeamImport = ViewBindings.findChildViewById(rootView, id);
      if (buttonTeamWizardTeamImport == null) {
        break missingId;
      }

      id = R.id.textView_team_wizard_roster_members_added;
      FontTextView textViewTeamWizardRosterMembersAdded = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamWizardRosterMembersAdded == null) {
        break missingId;
      }

      id = R.id.textView_team_wizard_roster_subtitle;
      FontTextView textViewTeamWizardRosterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeamWizardRosterSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_team_wizard_roster;
      Toolbar toolbarTeamWizardRoster = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTeamWizardRoster == null) {
        break missingId;
      }

      id = R.id.wizardHeader_team_wizard_roster;
      WizardHeader wizardHeaderTeamWizardRoster = ViewBindings.findChildViewById(rootView, id);
      if (wizardHeaderTeamWizardRoster == null) {
        break missingId;
      }

      // Runs only when every lookup above succeeded; casting rootView throws ClassCastException if
      // it is not a CoordinatorLayout.
      return new FragmentTeamWizardAddRosterBinding((CoordinatorLayout) rootView,
          CollapsingToolbarLayoutTeamWizardRoster, appbarLayoutTeamWizardRoster,
          buttonTeamWizardRosterImport, buttonTeamWizardRosterManual, buttonTeamWizardTeamImport,
          textViewTeamWizardRosterMembersAdded, textViewTeamWizardRosterSubtitle,
          toolbarTeamWizardRoster, wizardHeaderTeamWizardRoster);
    }
    // Resolves the id left by the break to its package:type/entry name; an id unknown to these
    // resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
