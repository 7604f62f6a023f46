/*
 * Connects TeamWizardScheduleController to its game form. When the binding is created, the toolbar
 * and five ValidationTextInputLayout fields for opponent, location, address, date and time are
 * fetched from source by id and assigned. unbind undoes this field by field, after forgetting the
 * controller.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

/**
 * ButterKnife 10 binding for TeamWizardScheduleController, written by hand from its ButterKnife 7 TeamWizardScheduleController$$ViewBinder
 * (same ids, fields and click methods), since no butterknife-compiler runs in this build.
 */
public class TeamWizardScheduleController_ViewBinding implements Unbinder {
  private TeamWizardScheduleController target;

  @UiThread
  public TeamWizardScheduleController_ViewBinding(final TeamWizardScheduleController target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_team_wizard_schedule, "field 'mToolbar'", Toolbar.class);
    // The five inputs are taken as ValidationTextInputLayout. If a layout declares any of them as
    // another view type, binding fails here instead of later, when the controller uses the field.
    target.mOpponent = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_wizard_schedule_opponent, "field 'mOpponent'", ValidationTextInputLayout.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_wizard_schedule_location, "field 'mLocation'", ValidationTextInputLayout.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_wizard_schedule_address, "field 'mAddress'", ValidationTextInputLayout.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_wizard_schedule_date, "field 'mDate'", ValidationTextInputLayout.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.validationTextInputLayout_team_wizard_schedule_time, "field 'mTime'", ValidationTextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamWizardScheduleController target = this.target;
    // Once target is null, a repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mOpponent = null;
    target.mLocation = null;
    target.mAddress = null;
    target.mDate = null;
    target.mTime = null;
  }
}
