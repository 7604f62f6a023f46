/*
 * Connects TeamEditActivity's view fields to the views of its inflated layout in ButterKnife
 * style. bind() looks up each view by resource id in the source, casts it to the field's type and
 * assigns it straight into the target; unbind() sets the same twelve fields to null. Because it
 * writes the fields directly from this package, the activity must keep them non-private. bind()
 * also has to run after the layout is set, since each lookup needs the view to exist.
 */
package com.cyratia.cyratia.features.team.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

/**
 * The type parameter lets one binder serve subclasses of TeamEditActivity as well, binding the
 * fields they inherit.
 */
public class TeamEditActivity$$ViewBinder<T extends TeamEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // When the id is absent from the source, findRequiredView fails instead of returning null, and
    // the quoted field name appears in that failure's message. castView then converts the view to
    // the field's declared type.
    target.mBaseContainer = finder.castView((View) finder.findRequiredView(source, R.id.baseContainerView_team_edit, "field 'mBaseContainer'"), R.id.baseContainerView_team_edit, "field 'mBaseContainer'");
    target.mTeamNameValidation = finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_team_edit_name, "field 'mTeamNameValidation'"), R.id.validationTextInputLayout_team_edit_name, "field 'mTeamNameValidation'");
    target.mSportSpinner = finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_team_edit_sport, "field 'mSportSpinner'"), R.id.validationTextInputLayout_team_edit_sport, "field 'mSportSpinner'");
    target.mAlternateSportName = finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_team_edit_alternate_sport_name, "field 'mAlternateSportName'"), R.id.validationTextInputLayout_team_edit_alternate_sport_name, "field 'mAlternateSportName'");
    target.mCountrySpinner = finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_team_edit_country, "field 'mCountrySpinner'"), R.id.validationTextInputLayout_team_edit_country, "field 'mCountrySpinner'");
    target.mAgeSpinner = finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_team_edit_age, "field 'mAgeSpinner'"), R.id.validationTextInputLayout_team_edit_age, "field 'mAgeSpinner'");
    target.mSkillSpinner = finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_team_edit_skill, "field 'mSkillSpinner'"), R.id.validationTextInputLayout_team_edit_skill, "field 'mSkillSpinner'");
    target.mGenderSpinner = finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_team_edit_gender, "field 'mGenderSpinner'"), R.id.validationTextInputLayout_team_edit_gender, "field 'mGenderSpinner'");
    target.mTimezoneSpinner = finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_team_edit_timezone, "field 'mTimezoneSpinner'"), R.id.validationTextInputLayout_team_edit_timezone, "field 'mTimezoneSpinner'");
    target.mPostalCodeValidation = finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_team_edit_postal_code, "field 'mPostalCodeValidation'"), R.id.validationTextInputLayout_team_edit_postal_code, "field 'mPostalCodeValidation'");
    target.mMemberListSortOrder = finder.castView((View) finder.findRequiredView(source, R.id.validationTextInputLayout_team_edit_member_list_sort_oder, "field 'mMemberListSortOrder'"), R.id.validationTextInputLayout_team_edit_member_list_sort_oder, "field 'mMemberListSortOrder'");
    // The toolbar is looked up under the generic id toolbar, not a screen-specific one, so the
    // layout must give its toolbar exactly that id.
    target.mToolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each field releases the view references, so the target no longer holds views after
    // unbinding; any later access to these fields sees null.
    target.mBaseContainer = null;
    target.mTeamNameValidation = null;
    target.mSportSpinner = null;
    target.mAlternateSportName = null;
    target.mCountrySpinner = null;
    target.mAgeSpinner = null;
    target.mSkillSpinner = null;
    target.mGenderSpinner = null;
    target.mTimezoneSpinner = null;
    target.mPostalCodeValidation = null;
    target.mMemberListSortOrder = null;
    target.mToolbar = null;
  }
}
