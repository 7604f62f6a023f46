/*
 * ButterKnife binder for TeamWizardInviteCoachController. bind looks up the toolbar, the two
 * buttons and the count label by id and casts each into the controller's package-private field.
 * findRequiredView takes a description naming the field it fills. unbind sets all four fields back
 * to null so the controller keeps no references to the released views.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.view.View;

import butterknife.ButterKnife;

import com.cyratia.cyratia.R;

public class TeamWizardInviteCoachController$$ViewBinder<T extends TeamWizardInviteCoachController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_team_wizard_invite_coach, "field 'mToolbar'"), R.id.toolbar_team_wizard_invite_coach, "field 'mToolbar'");
    target.mImportButton = finder.castView((View) finder.findRequiredView(source, R.id.button_team_wizard_invite_coach_import, "field 'mImportButton'"), R.id.button_team_wizard_invite_coach_import, "field 'mImportButton'");
    target.mManualButton = finder.castView((View) finder.findRequiredView(source, R.id.button_team_wizard_invite_coach_manual, "field 'mManualButton'"), R.id.button_team_wizard_invite_coach_manual, "field 'mManualButton'");
    target.mManagersAdded = finder.castView((View) finder.findRequiredView(source, R.id.textView_team_wizard_invite_coach_managers_added, "field 'mManagersAdded'"), R.id.textView_team_wizard_invite_coach_managers_added, "field 'mManagersAdded'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields that bind sets.
    target.mToolbar = null;
    target.mImportButton = null;
    target.mManualButton = null;
    target.mManagersAdded = null;
  }
}
