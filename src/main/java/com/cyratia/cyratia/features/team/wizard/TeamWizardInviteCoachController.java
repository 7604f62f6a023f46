/*
 * Wizard step where the user adds managers to the new team, either by importing from device
 * contacts after a permission check or by entering them in TeamWizardManualRosterActivity. Each
 * result that comes back adds its "count" extra to a running total, shows that total, and switches
 * the footer action to Next. Next and Skip both push TeamWizardRosterController and differ only in
 * the WIZARD_MESSAGE they store. The back-out dialog strings are overridden so this step keeps its
 * own wording for every wizard type.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.features.imports.contacts.ImportContactsActivity;

import java.util.EnumSet;

public class TeamWizardInviteCoachController extends TeamWizardBaseController {

    private static final String TAG = TeamWizardInviteCoachController.class.getSimpleName();
    /**
     * The request codes tell the two returning activities apart in onActivityResult.
     */
    private final int REQUEST_CREATE_COACH_MANUAL_CODE = 100;
    private final int REQUEST_IMPORT_COACH_FROM_CONTACTS_CODE = 150;

    private static final String ARGS_COUNT = "count";

    private static final String GA_SCREEN_NAME_STANDALONE = "Create Team Add Manager";
    private static final String GA_SCREEN_NAME_SIGNUP = "Sign Up Add Manager";

    /**
     * Filled by the ViewBinder in onCreateView. Package-private so the binder can reach them.
     */
    Toolbar mToolbar;
    Button mImportButton;
    Button mManualButton;
    TextView mManagersAdded;

    /**
     * Total number of managers added through both paths while this controller lives.
     */
    private int mAddedCount = 0;
    private String mTeamId;
    private String mMemberId;
    /**
     * Set once any manager is added, so onAttach can apply the Next label again when the view is
     * reattached.
     */
    private boolean mChangeFooterToNext = false;

    public static TeamWizardInviteCoachController newInstance() {
        return new TeamWizardInviteCoachController();
    }

    public TeamWizardInviteCoachController() {
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_team_wizard_invite_coach, container, false);
        ButterKnife.bind(this, view);

        mToolbar.setTitle(getString(R.string.team_wizard_coach_title));

        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {

        // The ids and type come from the values bundle stored by earlier steps. Manual entry,
        // contacts import, analytics and getScreenName all depend on them.
        mTeamId = getValues().getString(TEAM_WIZARD_NEW_TEAM_ID);
        mMemberId = getValues().getString(TEAM_WIZARD_NEW_MEMBER_ID);
        mTeamWizardType = (TeamWizardType) getValues().get(TEAM_WIZARD_TYPE);

        super.onAttach(view);

        mImportButton.setOnClickListener(view12 -> checkContactsPermission());

        // isFromSignup is true for every type except STANDALONE, and the final true makes the new
        // entries managers.
        mManualButton.setOnClickListener(view1 -> startActivityForResult(TeamWizardManualRosterActivity.newIntent(getActivity(), mTeamId, mTeamWizardType != TeamWizardType.STANDALONE, mMemberId, true), REQUEST_CREATE_COACH_MANUAL_CODE));

        if (mChangeFooterToNext) {
            setFooterActionLabelCustom(getString(R.string.wizard_next));
        }
    }

    @Override
    public void onNext() {
        showSaving();
        // The message is kept in the shared values and picked up when the next step is shown.
        getValues().putString(WIZARD_MESSAGE, "Help is on the way. Invites have been sent.");
        nextController(TeamWizardRosterController.newInstance(), TeamWizardRosterController.class.getName());
    }

    @Override
    public void onPrevious() {
        // Going back pops this step directly, with no confirmation dialog.
        getRouter().popCurrentController();
    }

    @Override
    public void onSkip() {
        getValues().putString(WIZARD_MESSAGE, "Don 't worry, you can add a manager later on.");
        nextController(TeamWizardRosterController.newInstance(), TeamWizardRosterController.class.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Used as the analytics category when the type is SIGNUP. Every other type is logged as
        // "New Team".
        String TeamWizard = "Sign Up";

        // Manual entry reports RESULT_OK, while the contacts import reports result code RESULT_UPDATED. Both
        // return a "count" extra.
        if (requestCode == REQUEST_CREATE_COACH_MANUAL_CODE && resultCode == Activity.RESULT_OK) {
            // getInt returns 0 if the result has no count. Request and result pairs other than the
            // two handled here, such as a cancel, leave the count and footer unchanged.
            mAddedCount += (data.getExtras().getInt(ARGS_COUNT));
            mManagersAdded.setText(String.format(getString(R.string.team_wizard_coach_managers_added), mAddedCount));
            mChangeFooterToNext = true;
            setFooterActionLabelCustom(getString(R.string.wizard_next));
            Analytics.INSTANCE.logEvent((mTeamWizardType != TeamWizardType.SIGNUP) ? "New Team" : TeamWizard, "New Manager", "Manually");
        } else if (requestCode == REQUEST_IMPORT_COACH_FROM_CONTACTS_CODE && resultCode == BaseMVPActivity.RESULT_UPDATED) {
            mAddedCount += (data.getExtras().getInt(ARGS_COUNT));
            mManagersAdded.setText(String.format(getString(R.string.team_wizard_coach_managers_added), mAddedCount));
            mChangeFooterToNext = true;
            setFooterActionLabelCustom(getString(R.string.wizard_next));
            // Mirrors the manual branch and differs only in the analytics label.
            Analytics.INSTANCE.logEvent((mTeamWizardType != TeamWizardType.SIGNUP) ? "New Team" : TeamWizard, "New Manager", "From Contacts");
        }
    }

    @Override
    protected void onPermissionGranted() {
        // Only SIGNUP uses the signup import flag. STANDALONE and SIGNUP_EXISTING_USER both use
        // the standalone flag.
        startActivityForResult(ImportContactsActivity.newIntent(getActivity(), mTeamId, mMemberId,
                (mTeamWizardType == TeamWizardType.SIGNUP) ? EnumSet.of(ImportContactsActivity.ImportContactsFlag.SIGNUP_IMPORT_MANAGER_COACH) : EnumSet.of(ImportContactsActivity.ImportContactsFlag.STANDALONE_CREATE_TEAM_IMPORT_MANAGER_COACH)),
                REQUEST_IMPORT_COACH_FROM_CONTACTS_CODE);
    }

    @Override
    protected void onPermissionDenied() {
        // On denial the contacts import is not opened and only a message is shown.
        showMessage(getString(R.string.import_contacts_permission_never_ask_again));
    }

    @Override
    public boolean hasFooter() {
        return true;
    }

    @Override
    public boolean allowSkip() {
        return true;
    }

    @Override
    public boolean allowExit() {
        return true;
    }

    /**
     * Always valid, so Next can be used even when no manager has been added.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    protected String getScreenName() {
        return (mTeamWizardType == TeamWizardType.SIGNUP) ? GA_SCREEN_NAME_SIGNUP : GA_SCREEN_NAME_STANDALONE;
    }

    /**
     * These four overrides return fixed coach strings, replacing the base class choice by wizard
     * type.
     */
    @Override
    public int backOutTitle() {
        return R.string.team_wizard_coach_dialog_title;
    }

    @Override
    public int backOutMessage() {
        return R.string.team_wizard_coach_dialog_message;
    }

    @Override
    public int backOutPositiveButton() {
        return R.string.team_wizard_coach_dialog_pos;
    }

    @Override
    public int backOutNegativeButton() {
        return R.string.team_wizard_coach_dialog_neg;
    }
}
