/*
 * Copies the views of an inflated layout into the fields of a TeamWizardTeamController. bind looks
 * up each required view by its resource id in the given source and casts it to the field's type.
 * unbind clears the same seven fields so the controller stops holding the views. The controller's
 * onCreateView triggers bind through ButterKnife.bind right after inflating, so the fields are
 * null before that point.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public class TeamWizardTeamController$$ViewBinder<T extends TeamWizardTeamController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the quoted field name goes into that failure's message.
    view = finder.findRequiredView(source, R.id.baseContainerView_signup_team, "field 'mBaseContainer'");
    // castView checks the found view against the field's declared type, so a layout that puts
    // another widget under this id fails here at bind time.
    target.mBaseContainer = finder.castView(view, R.id.baseContainerView_signup_team, "field 'mBaseContainer'");
    view = finder.findRequiredView(source, R.id.toolbar_team_wizard_team, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_team_wizard_team, "field 'mToolbar'");
    // The five ValidationTextInputLayout fields below follow the same find-then-cast pair, each
    // with its own resource id.
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_team_wizard_team_name, "field 'mTeamName'");
    target.mTeamName = finder.castView(view, R.id.validationTextInputLayout_team_wizard_team_name, "field 'mTeamName'");
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_team_wizard_team_sport, "field 'mSportSpinner'");
    target.mSportSpinner = finder.castView(view, R.id.validationTextInputLayout_team_wizard_team_sport, "field 'mSportSpinner'");
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_team_wizard_team_country, "field 'mCountrySpinner'");
    target.mCountrySpinner = finder.castView(view, R.id.validationTextInputLayout_team_wizard_team_country, "field 'mCountrySpinner'");
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_team_wizard_team_timezone, "field 'mTimezoneSpinner'");
    target.mTimezoneSpinner = finder.castView(view, R.id.validationTextInputLayout_team_wizard_team_timezone, "field 'mTimezoneSpinner'");
    view = finder.findRequiredView(source, R.id.validationTextInputLayout_team_wizard_team_postal_code, "field 'mPostalCodeValidation'");
    target.mPostalCodeValidation = finder.castView(view, R.id.validationTextInputLayout_team_wizard_team_postal_code, "field 'mPostalCodeValidation'");
  }

  @Override
  public void unbind(T target) {
    // Clearing mirrors bind field for field; a field added to bind but not cleared here would keep
    // its view reachable after unbind.
    target.mBaseContainer = null;
    target.mToolbar = null;
    target.mTeamName = null;
    target.mSportSpinner = null;
    target.mCountrySpinner = null;
    target.mTimezoneSpinner = null;
    target.mPostalCodeValidation = null;
  }
}
