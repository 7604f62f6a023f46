/*
 * Runs the wizard step where the user fills a new team's roster by manual entry, by contacts
 * import behind a permission check, or, outside sign-up, by import from another team. onAttach
 * reads the wizard type, team id and member id from the shared wizard values and wires each button
 * to launch an activity for result with its own request code. onActivityResult matches that code,
 * adds the returned member count to a running total, shows it and switches the footer to "next".
 * Both next and skip move on to the schedule-type step, leaving a different message in the shared
 * values.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cyratia.core.CoreApplication;
import com.cyratia.core.activities.BaseMVPActivity;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.features.imports.contacts.ImportContactsActivity;
import com.cyratia.cyratia.features.imports.members.ImportMembersActivity;
import com.cyratia.cyratia.features.team.tabs.LegacyTeamRepositories;

import java.util.EnumSet;

public class TeamWizardRosterController extends TeamWizardBaseController {
    private static final String ARGS_COUNT = "count";
    private static final String TAG = "TeamWizardRosterController";
    private static final String GA_SIGNUP_SCREEN_NAME = "Sign Up Add Roster";
    private static final String GA_STANDALONE_SCREEN_NAME = "Create Team Add Roster";
    private static final String IS_GROUP = "is_group";

    Toolbar mToolbar;

    Button mImportFromContacts;

    Button mManualRoster;

    Button mImportFromAnotherTeam;

    TextView mRostersAddedCount;

    TextView mRosterSubTitle;

    /**
     * Each launch path has its own code so onActivityResult can tell which screen returned and log
     * the matching source.
     */
    private final int REQUEST_CREATE_MANUAL_ROSTER_CODE = 100;
    private final int REQUEST_CREATE_IMPORT_FROM_CONTACTS_CODE = 150;
    private final int REQUEST_CREATE_IMPORT_FROM_ANOTHER_TEAM_CODE = 200;

    private boolean mChangeFooterToNext = false;
    /**
     * Running total over every returning screen; it is only ever increased, never reset.
     */
    private int mAddedCount = 0;

    private String mTeamId;
    private String mNotifyAsMemberId;

    public TeamWizardRosterController() {

    }

    public static TeamWizardRosterController newInstance() {
        return new TeamWizardRosterController();
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_team_wizard_roster, container, false);
        ButterKnife.bind(this, view);

        mToolbar.setTitle(getString(R.string.team_wizard_roster_title));
        return view;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        // getScreenName reads this field to choose the analytics name, and the manual-roster click
        // passes whether the flow is sign-up.
        mTeamWizardType = (TeamWizardType) getValues().get(TEAM_WIZARD_TYPE);
        super.onAttach(view);

        // The click handlers read mTeamId and mNotifyAsMemberId when clicked, so assigning them
        // further down still reaches the launched activities.
        mManualRoster.setOnClickListener(v -> {
            startActivityForResult(TeamWizardManualRosterActivity.newIntent(getActivity(), mTeamId, mTeamWizardType == TeamWizardType.SIGNUP? true : false, mNotifyAsMemberId), REQUEST_CREATE_MANUAL_ROSTER_CODE);
        });

        mImportFromContacts.setOnClickListener(v -> {
            checkContactsPermission();
        });

        // Sign-up flows hide the import-from-another-team option and never attach its listener.
        if(getValues().getSerializable(TEAM_WIZARD_TYPE) != TeamWizardType.SIGNUP) {
            mImportFromAnotherTeam.setOnClickListener(v -> {
                startActivityForResult(ImportMembersActivity.newIntent(getActivity(), mTeamId, mNotifyAsMemberId), REQUEST_CREATE_IMPORT_FROM_ANOTHER_TEAM_CODE);
            });
        } else {
            mImportFromAnotherTeam.setVisibility(View.GONE);
        }

        mTeamId = getValues().getString(TEAM_WIZARD_NEW_TEAM_ID);
        mNotifyAsMemberId = getValues().getString(TEAM_WIZARD_NEW_MEMBER_ID);

        // The flag lives on the controller, not the view, so a re-attached view gets the "next"
        // label back after members were added.
        if(mChangeFooterToNext) {
            setFooterActionLabelCustom(getString(R.string.wizard_next));
        }

        // Only the presence of the key is tested; its stored value is ignored.
        if (getValues().containsKey(IS_GROUP)) {
            mRosterSubTitle.setText(getString(R.string.team_wizard_roster_group_subtitle));
        }
        else {
            mRosterSubTitle.setText(getString(R.string.team_wizard_roster_subtitle));
        }
    }

    @Override
    public void onNext() {
        // The message is stored in the shared values before switching steps, for the next
        // controller to read.
        showSaving();
        getValues().putString(WIZARD_MESSAGE, "Your roster has been created. Woohoo!");
        nextController(new TeamWizardScheduleTypeController(), TeamWizardScheduleTypeController.class.getName());
    }

    @Override
    public void onPrevious() {
        getRouter().popCurrentController();
    }

    @Override
    public void onSkip() {
        getValues().putString(WIZARD_MESSAGE, "Don't worry, you can add roster members later.");
        nextController(new TeamWizardScheduleTypeController(), TeamWizardScheduleTypeController.class.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Refresh parent view if we have created at least one roster.
            if(requestCode == REQUEST_CREATE_MANUAL_ROSTER_CODE && resultCode == Activity.RESULT_OK) {
                mAddedCount += data.getExtras().getInt(ARGS_COUNT);
                mRostersAddedCount.setText(String.format(getString(R.string.team_wizard_roster_members_added), mAddedCount));
                mChangeFooterToNext = true;
                setFooterActionLabelCustom(getString(R.string.wizard_next));
                Analytics.INSTANCE.logEvent(mTeamWizardType != TeamWizardType.SIGNUP ? "New Team" : "Sign Up", "New Player", "Manually");
            }
            else if(requestCode == REQUEST_CREATE_IMPORT_FROM_CONTACTS_CODE && resultCode == BaseMVPActivity.RESULT_UPDATED) {
                mAddedCount += data.getExtras().getInt(ARGS_COUNT);
                mRostersAddedCount.setText(String.format(getString(R.string.team_wizard_roster_members_added), mAddedCount));
                mChangeFooterToNext = true;
                setFooterActionLabelCustom(getString(R.string.wizard_next));
                Analytics.INSTANCE.logEvent(mTeamWizardType != TeamWizardType.SIGNUP ? "New Team" : "Sign Up", "New Player", "From Contacts");
            }
            else if(requestCode == REQUEST_CREATE_IMPORT_FROM_ANOTHER_TEAM_CODE && resultCode == BaseMVPActivity.RESULT_UPDATED) {
                mAddedCount += data.getExtras().getInt(ARGS_COUNT);
                mRostersAddedCount.setText(String.format(getString(R.string.team_wizard_roster_members_added), mAddedCount));
                mChangeFooterToNext = true;
                setFooterActionLabelCustom(getString(R.string.wizard_next));
                Analytics.INSTANCE.logEvent(mTeamWizardType != TeamWizardType.SIGNUP ? "New Team" : "Sign Up", "New Player", "From Another Team");
            }

        // This refresh runs for any result that is not a cancel, whatever the request code, and
        // only when the session has a selected team.
        if(resultCode != Activity.RESULT_CANCELED) {
            AppSession appSession = CoreApplication.Companion.getInstance().getAppSession();
            if(appSession.hasSelectedTeam()) {
                new LegacyTeamRepositories(appSession.userSession().teamSession()).getMemberRepository().rxMembers(true).subscribe();
            }
        }
    }

    @Override
    protected void onPermissionGranted() {
        // Reached only after checkContactsPermission succeeds; only the player-import flag is
        // passed to the contacts screen.
        startActivityForResult(ImportContactsActivity.newIntent(getActivity(), mTeamId, mNotifyAsMemberId, EnumSet.of(ImportContactsActivity.ImportContactsFlag.IMPORT_PLAYER)), REQUEST_CREATE_IMPORT_FROM_CONTACTS_CODE);
    }

    @Override
    protected void onPermissionDenied() {
        showMessage(getString(R.string.import_contacts_permission_never_ask_again));
    }

    /**
     * The user cannot leave the wizard from this step but may skip it, which routes through
     * onSkip.
     */
    @Override
    public boolean allowExit() { return false; }

    @Override
    public boolean allowSkip() { return true; }

    @Override
    public boolean hasFooter() {
        return true;
    }

    @Override
    protected String getScreenName() {
        // Every wizard type other than sign-up reports the standalone screen name.
        return mTeamWizardType == TeamWizardType.SIGNUP ? GA_SIGNUP_SCREEN_NAME : GA_STANDALONE_SCREEN_NAME;
    }

    /**
     * No input is checked here; with nothing added, the footer label is just never switched to
     * "next".
     */
    @Override
    public boolean isValid() {
        return true;
    }
}
