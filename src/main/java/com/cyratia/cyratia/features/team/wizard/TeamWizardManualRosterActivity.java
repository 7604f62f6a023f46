/*
 * Hosts TeamWizardManualRosterFragment for entering roster members by hand. It takes the team id,
 * the signup flag, the member id to notify as and the create-as-manager flag from the intent
 * extras and passes them to the fragment. The ids and the manager flag are also kept in fields
 * across instance state. A back press goes to the fragment when one is in the container.
 */
package com.cyratia.cyratia.features.team.wizard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cyratia.core.activities.BaseFragmentActivity;
import com.cyratia.cyratia.R;

public class TeamWizardManualRosterActivity extends BaseFragmentActivity {

    private static final String ARGS_TEAM_ID = "extra_team_id";
    private static final String ARGS_NOTIFY_AS_MEMBER_ID = "extra_notify_as_member_id";
    private static final String ARGS_CREATE_AS_MANAGER = "extra_create_as_manager";
    private static final String ARGS_IS_FROM_SIGNUP = "extra_is_from_signup";

    private String mTeamId;
    private String mNotifyAsMemberId;
    private boolean mCreateAsManager;

    /**
     * This shorter form always creates plain members, with createAsManager set to false.
     */
    public static Intent newIntent(Activity activity, String teamId, boolean isFromSignup, String notifyAsMemberId) {
        return newIntent(activity, teamId, isFromSignup, notifyAsMemberId, false);
    }

    public static Intent newIntent(Activity activity, String teamId, boolean isFromSignup, String notifyAsMemberId, boolean createAsManager) {
        Intent intent = new Intent(activity, TeamWizardManualRosterActivity.class);
        intent.putExtra(ARGS_TEAM_ID, teamId);
        intent.putExtra(ARGS_NOTIFY_AS_MEMBER_ID, notifyAsMemberId);
        intent.putExtra(ARGS_CREATE_AS_MANAGER, createAsManager);
        intent.putExtra(ARGS_IS_FROM_SIGNUP, isFromSignup);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIntent().getExtras() assumes the intent came from newIntent. Without extras it would
        // be null and these reads would throw.
        mTeamId = getIntent().getExtras().getString(ARGS_TEAM_ID);
        mNotifyAsMemberId = getIntent().getExtras().getString(ARGS_NOTIFY_AS_MEMBER_ID);
        mCreateAsManager = getIntent().getExtras().getBoolean(ARGS_CREATE_AS_MANAGER);
        boolean isFromSignup = getIntent().getExtras().getBoolean(ARGS_IS_FROM_SIGNUP);

        setFragment(TeamWizardManualRosterFragment.newInstance(mTeamId, isFromSignup, mNotifyAsMemberId, mCreateAsManager));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // isFromSignup is not a field, so it is not saved here. Only the three fields are.
        outState.putString(ARGS_TEAM_ID, mTeamId);
        outState.putString(ARGS_NOTIFY_AS_MEMBER_ID, mNotifyAsMemberId);
        outState.putBoolean(ARGS_CREATE_AS_MANAGER, mCreateAsManager);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Android calls this after onCreate, so these saved values replace the ones just read from
        // the intent.
        mNotifyAsMemberId = savedInstanceState.getString(ARGS_NOTIFY_AS_MEMBER_ID);
        mTeamId = savedInstanceState.getString(ARGS_TEAM_ID);
        mCreateAsManager = savedInstanceState.getBoolean(ARGS_CREATE_AS_MANAGER);
    }

    @Override
    public void onBackPressed() {
        // Any fragment in fragment_container is cast to the roster fragment and handles back
        // itself. The activity's default back behaviour runs only when the container is empty.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment != null) {
            TeamWizardManualRosterFragment mFragment = (TeamWizardManualRosterFragment)fragment;
            mFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
