/*
 * Binds TeamWizardTeamController to its team form. At construction the base container, the toolbar
 * and five ValidationTextInputLayout inputs for name, sport, country, timezone and postal code are
 * found in source and stored on the controller. unbind drops the controller reference and sets
 * those seven fields to null.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for TeamWizardTeamController, written by hand from its ButterKnife 7 TeamWizardTeamController$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class TeamWizardTeamController_ViewBinding implements Unbinder {
  private TeamWizardTeamController target;

  @UiThread
  public TeamWizardTeamController_ViewBinding(final TeamWizardTeamController target, View source) {
    this.target = target;

    // Unlike the other six ids, the container's id starts with baseContainerView_signup_team, so
    // look for it under that name in the layouts.
    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_signup_team, "field 'mBaseContainer'", BaseContainerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_team_wizard_team, "field 'mToolbar'", Toolbar.class);
    target.mTeamName = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_wizard_team_name, "field 'mTeamName'", ValidationTextInputLayout.class);
    // The sport, country and timezone fields end in Spinner but are bound as
    // ValidationTextInputLayout; a different view class under these ids makes the lookup throw.
    target.mSportSpinner = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_wizard_team_sport, "field 'mSportSpinner'", ValidationTextInputLayout.class);
    target.mCountrySpinner = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_wizard_team_country, "field 'mCountrySpinner'", ValidationTextInputLayout.class);
    target.mTimezoneSpinner = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_wizard_team_timezone, "field 'mTimezoneSpinner'", ValidationTextInputLayout.class);
    target.mPostalCodeValidation = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_wizard_team_postal_code, "field 'mPostalCodeValidation'", ValidationTextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamWizardTeamController target = this.target;
    // Throws on a second unbind, so a cleared binding is never reused silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseContainer = null;
    target.mToolbar = null;
    target.mTeamName = null;
    target.mSportSpinner = null;
    target.mCountrySpinner = null;
    target.mTimezoneSpinner = null;
    target.mPostalCodeValidation = null;
  }
}
