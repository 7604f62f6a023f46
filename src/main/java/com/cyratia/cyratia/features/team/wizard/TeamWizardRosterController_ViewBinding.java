/*
 * Binds TeamWizardRosterController to its layout. At construction it looks up the toolbar, three
 * choice buttons (import from contacts, manual entry, import from another team) and two text views
 * for the added-member count and the subtitle in source, and stores them on the controller. unbind
 * clears the reference first and then sets all six fields to null.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for TeamWizardRosterController, written by hand from its ButterKnife 7 TeamWizardRosterController$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class TeamWizardRosterController_ViewBinding implements Unbinder {
  private TeamWizardRosterController target;

  @UiThread
  public TeamWizardRosterController_ViewBinding(final TeamWizardRosterController target, View source) {
    this.target = target;

    // Every lookup fails fast with an exception naming the field if the view is absent or not of
    // the requested class.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_team_wizard_roster, "field 'mToolbar'", Toolbar.class);
    target.mImportFromContacts = Utils.findRequiredViewAsType(source, R.id.button_team_wizard_roster_import, "field 'mImportFromContacts'", Button.class);
    target.mManualRoster = Utils.findRequiredViewAsType(source, R.id.button_team_wizard_roster_manual, "field 'mManualRoster'", Button.class);
    // This button's id carries the team_wizard_team prefix, not team_wizard_roster like its
    // neighbours, so search the layouts under that name.
    target.mImportFromAnotherTeam = Utils.findRequiredViewAsType(source, R.id.button_team_wizard_team_import, "field 'mImportFromAnotherTeam'", Button.class);
    target.mRostersAddedCount = Utils.findRequiredViewAsType(source, R.id.textView_team_wizard_roster_members_added, "field 'mRostersAddedCount'", TextView.class);
    target.mRosterSubTitle = Utils.findRequiredViewAsType(source, R.id.textView_team_wizard_roster_subtitle, "field 'mRosterSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamWizardRosterController target = this.target;
    // Guards against a double unbind with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mImportFromContacts = null;
    target.mManualRoster = null;
    target.mImportFromAnotherTeam = null;
    target.mRostersAddedCount = null;
    target.mRosterSubTitle = null;
  }
}
