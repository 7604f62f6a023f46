/*
 * Hosts NotificationPreferenceFragment for one team and one persona member. newIntent stores both
 * ids as extras under the ARGS_ keys. onCreate reads them back and passes them to the fragment.
 * onResume records the screen name for analytics.
 */
package com.cyratia.cyratia.features.overflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyratia.core.activities.BaseToolbarActivity;
import com.cyratia.core.analytics.Analytics;

public class NotificationPreferenceActivity extends BaseToolbarActivity {
    public static final String ARGS_TEAM_ID = "team_id";
    /**
     * The key string differs from the constant's name, but newIntent and onCreate both use the
     * constant, so they stay in step.
     */
    public static final String ARGS_PERSONA_MEMBER_ID = "role_id";

    private String mTeamId, mPersonaMemberId;

    public static Intent newIntent(final Context context, final String teamId, final String personaMemberId) {
        final Intent intent = new Intent(context, NotificationPreferenceActivity.class);
        intent.putExtra(ARGS_TEAM_ID, teamId);
        intent.putExtra(ARGS_PERSONA_MEMBER_ID, personaMemberId);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run before the activity does its own setup.
        super.onCreate(savedInstanceState);

        // getStringExtra returns null when the extra is missing, so an intent built without
        // newIntent passes null ids to the fragment.
        mTeamId = getIntent().getStringExtra(ARGS_TEAM_ID);
        mPersonaMemberId = getIntent().getStringExtra(ARGS_PERSONA_MEMBER_ID);
        setFragment(NotificationPreferenceFragment.newInstance(mTeamId, mPersonaMemberId));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so returning to this screen records it
        // again.
        Analytics.INSTANCE.setScreenName("View Notification Preferences");
    }
}
