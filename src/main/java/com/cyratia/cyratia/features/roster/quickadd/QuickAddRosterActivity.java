package com.cyratia.cyratia.features.roster.quickadd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseFragmentActivity;

/**
 * Activity that handles the quick add roster fragment
 */

@AndroidEntryPoint(BaseFragmentActivity.class)
public class QuickAddRosterActivity extends Hilt_QuickAddRosterActivity {
    private String mTeamId;
    private String mNotifyAsMemberId;
    private boolean mCreateAsManager;


    /**
     * Same as the full overload with createAsManager set to false.
     */
    public static Intent newIntent(Activity activity, String teamId, boolean isFromSignup, String notifyAsMemberId) {
       return QuickAddRosterActivity.newIntent(activity, teamId, isFromSignup, notifyAsMemberId, false);
    }

    /**
     * Creates a new Intent that is used to start this Activity.
     * @param activity The Activity starting the intent.
     * @param teamId The teamId of the team to add people to.
     * @param notifyAsMemberId The member id of the member to notify as.
     * @param createAsManager True if you want to create all members as manager.
     * @return The intent.
     */
    public static Intent newIntent(Activity activity, String teamId, boolean isFromSignup, String notifyAsMemberId, boolean createAsManager) {
        // These keys must match the ones onCreate reads. "from_team" is never put here, so it
        // reads as false unless the caller adds it to the Intent.
        Intent intent = new Intent(activity, QuickAddRosterActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("notifyAsMemberId", notifyAsMemberId);
        intent.putExtra("create_as_manager", createAsManager);
        intent.putExtra("from_signup", isFromSignup);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires extras on the Intent, which newIntent always provides; getExtras() is
        // dereferenced without a check.
        mTeamId = getIntent().getExtras().getString("team_id");
        mNotifyAsMemberId = getIntent().getExtras().getString("notifyAsMemberId");
        mCreateAsManager = getIntent().getExtras().getBoolean("create_as_manager");
        boolean isFromSignup = getIntent().getExtras().getBoolean("from_signup");
        boolean isFromTeam = getIntent().getExtras().getBoolean("from_team");

        // The fragment gets its values through its own arguments, so it does not depend on this
        // Activity's fields.
        setFragment(QuickAddRosterFragment.newInstance(mTeamId, isFromSignup,isFromTeam, mNotifyAsMemberId, mCreateAsManager));
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only these three values are kept. The signup and team flags are read from the Intent
        // again on every onCreate.
        outState.putString("team_id", mTeamId);
        outState.putString("notifyAsMemberId", mNotifyAsMemberId);
        outState.putBoolean("create_as_manager", mCreateAsManager);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onCreate, so these values replace the ones just read from the Intent.
        mNotifyAsMemberId = savedInstanceState.getString("notifyAsMemberId");
        mTeamId = savedInstanceState.getString("team_id");
        mCreateAsManager = savedInstanceState.getBoolean("create_as_manager");
    }

    @Override
    public void onBackPressed() {

        // get the current fragment
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(com.cyratia.cyratia.R.id.fragment_container);

        // The cast assumes that any fragment in the container is a QuickAddRosterFragment.
        if (currentFragment != null) {
            // defer to the QuickAddRosterFragment to handle back pressed
            ((QuickAddRosterFragment) currentFragment).onBackPressed();
        } else {
            // no fragment so bubble up the back pressed event
            super.onBackPressed();
        }
    }
}
