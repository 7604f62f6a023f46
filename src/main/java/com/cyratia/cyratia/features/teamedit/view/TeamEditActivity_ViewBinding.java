/*
 * Binds twelve views of the team edit screen into the activity's fields: its container, ten
 * validation input layouts and the toolbar. Unbind sets them back to null. Construction must come
 * before unbind, and unbind may run only once because it clears the stored activity reference it
 * checks.
 */
package com.cyratia.cyratia.features.teamedit.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.cyratia.core.views.ui.ValidationTextInputLayout;

public class TeamEditActivity_ViewBinding implements Unbinder {
  private TeamEditActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set, or the first
   * required lookup throws.
   */
  public TeamEditActivity_ViewBinding(TeamEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in field order, and the first missing or wrongly typed view throws
   * IllegalStateException, leaving the fields before it set and those after it untouched.
   */
  public TeamEditActivity_ViewBinding(TeamEditActivity target, View source) {
    this.target = target;

    target.mBaseContainer = Utils.findRequiredViewAsType(source, R.id.baseContainerView_team_edit, "field 'mBaseContainer'", BaseContainerView.class);
    target.mTeamNameValidation = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_edit_name, "field 'mTeamNameValidation'", ValidationTextInputLayout.class);
    target.mSportSpinner = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_edit_sport, "field 'mSportSpinner'", ValidationTextInputLayout.class);
    target.mAlternateSportName = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_edit_alternate_sport_name, "field 'mAlternateSportName'", ValidationTextInputLayout.class);
    target.mCountrySpinner = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_edit_country, "field 'mCountrySpinner'", ValidationTextInputLayout.class);
    target.mAgeSpinner = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_edit_age, "field 'mAgeSpinner'", ValidationTextInputLayout.class);
    target.mSkillSpinner = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_edit_skill, "field 'mSkillSpinner'", ValidationTextInputLayout.class);
    target.mGenderSpinner = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_edit_gender, "field 'mGenderSpinner'", ValidationTextInputLayout.class);
    target.mTimezoneSpinner = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_edit_timezone, "field 'mTimezoneSpinner'", ValidationTextInputLayout.class);
    target.mPostalCodeValidation = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_edit_postal_code, "field 'mPostalCodeValidation'", ValidationTextInputLayout.class);
    target.mMemberListSortOrder = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_edit_member_list_sort_oder, "field 'mMemberListSortOrder'", ValidationTextInputLayout.class);
    // The toolbar uses the generic id, so it is found wherever in the source tree a view with that
    // id sits.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TeamEditActivity target = this.target;
    // Throws on a repeated call; the null target is the marker that the fields were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views go while the activity object remains; no other state
    // needs resetting.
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
