/*
 * Binds the six view fields of the roster wizard controller to views in an inflated layout, and
 * clears them again. The bind method looks up each required view by id in the source, casts it and
 * assigns it to the target's package-visible field. The unbind method nulls the same fields, so
 * the pair must cover identical members.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.cyratia.R;

public class TeamWizardRosterController$$ViewBinder<T extends TeamWizardRosterController> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the layout, and the quoted field
        // description is what its error names; castView then checks that the found view fits the
        // declared type.
        target.mToolbar = (Toolbar) finder.castView(finder.<View>findRequiredView(source, R.id.toolbar_team_wizard_roster, "field 'mToolbar'"), R.id.toolbar_team_wizard_roster, "field 'mToolbar'");
        target.mImportFromContacts = (Button) finder.castView(finder.<View>findRequiredView(source, R.id.button_team_wizard_roster_import, "field 'mImportFromContacts'"), R.id.button_team_wizard_roster_import, "field 'mImportFromContacts'");
        target.mManualRoster = (Button) finder.castView(finder.<View>findRequiredView(source, R.id.button_team_wizard_roster_manual, "field 'mManualRoster'"), R.id.button_team_wizard_roster_manual, "field 'mManualRoster'");
        target.mImportFromAnotherTeam = (Button) finder.castView(finder.<View>findRequiredView(source, R.id.button_team_wizard_team_import, "field 'mImportFromAnotherTeam'"), R.id.button_team_wizard_team_import, "field 'mImportFromAnotherTeam'");
        target.mRostersAddedCount = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.textView_team_wizard_roster_members_added, "field 'mRostersAddedCount'"), R.id.textView_team_wizard_roster_members_added, "field 'mRostersAddedCount'");
        target.mRosterSubTitle = (TextView) finder.castView(finder.<View>findRequiredView(source, R.id.textView_team_wizard_roster_subtitle, "field 'mRosterSubTitle'"), R.id.textView_team_wizard_roster_subtitle, "field 'mRosterSubTitle'");
    }

    @Override
    public void unbind(T target) {
        // Dropping every reference here stops the controller from holding views after its layout
        // is gone; any field added to bind needs a matching line.
        target.mToolbar = null;
        target.mImportFromContacts = null;
        target.mManualRoster = null;
        target.mImportFromAnotherTeam = null;
        target.mRostersAddedCount = null;
        target.mRosterSubTitle = null;
    }
}
