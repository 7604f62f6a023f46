/*
 * Binds the six views of the schedule wizard layout to the controller's fields and clears them
 * again. bind looks up each view by id and casts it to the field's type, passing the quoted field
 * name for ButterKnife's error message if the view cannot be found or cast. unbind nulls the same
 * six fields so the controller keeps no references to views after its view is gone.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;

public class TeamWizardScheduleController$$ViewBinder<T extends TeamWizardScheduleController>
        implements ButterKnife.ViewBinder<T>
{
    /**
     * The toolbar and the five input layouts are all required. The first one that cannot be found
     * or cast makes ButterKnife throw, and the fields after it stay unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar_team_wizard_schedule, "field 'mToolbar'");
        target.mToolbar = finder.castView(view, R.id.toolbar_team_wizard_schedule, "field 'mToolbar'");
        view = finder.findRequiredView(source, R.id.validationTextInputLayout_team_wizard_schedule_opponent, "field 'mOpponent'");
        target.mOpponent = finder.castView(view, R.id
                .validationTextInputLayout_team_wizard_schedule_opponent, "field 'mOpponent'");
        view = finder.findRequiredView(source, R.id.validationTextInputLayout_team_wizard_schedule_location, "field 'mLocation'");
        target.mLocation = finder.castView(view, R.id
                .validationTextInputLayout_team_wizard_schedule_location, "field 'mLocation'");
        view = finder.findRequiredView(source, R.id.validationTextInputLayout_team_wizard_schedule_address, "field 'mAddress'");
        target.mAddress = finder.castView(view, R.id
                .validationTextInputLayout_team_wizard_schedule_address, "field 'mAddress'");
        view = finder.findRequiredView(source, R.id.validationTextInputLayout_team_wizard_schedule_date, "field 'mDate'");
        target.mDate = finder.castView(view, R.id
                .validationTextInputLayout_team_wizard_schedule_date, "field 'mDate'");
        view = finder.findRequiredView(source, R.id.validationTextInputLayout_team_wizard_schedule_time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id
                .validationTextInputLayout_team_wizard_schedule_time, "field 'mTime'");
    }

    /**
     * Clears exactly the fields that bind set, so the controller holds none of the views once they
     * are torn down.
     */
    @Override
    public void unbind(T target)
    {
        target.mToolbar = null;
        target.mOpponent = null;
        target.mLocation = null;
        target.mAddress = null;
        target.mDate = null;
        target.mTime = null;
    }
}
