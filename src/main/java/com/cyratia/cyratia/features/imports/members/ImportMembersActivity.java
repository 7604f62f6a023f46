/*
 * Hosts the member-import screen. It reads the team and role ids from its launch intent and gives
 * the toolbar a close button that ends the screen as cancelled. It then shows an
 * ImportMembersFragment built from those ids as its content.
 */
package com.cyratia.cyratia.features.imports.members;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.core.activities.BaseToolbarActivity;
import dagger.hilt.android.AndroidEntryPoint;

/**
 * Hilt injects through Hilt_ImportMembersActivity, which extends BaseToolbarActivity; getToolbar
 * and setFragment come from that base class.
 */
@AndroidEntryPoint(BaseToolbarActivity.class)
public class ImportMembersActivity extends Hilt_ImportMembersActivity {

    private String mTeamId;

    /**
     * Uses the same extra keys that onCreate reads. It sets no role_id, so an activity launched
     * from this intent gets a null roleId.
     */
    public static Intent newIntent(Context context, String teamId, String notifyAsMemberId) {
        Intent intent = new Intent(context, ImportMembersActivity.class);
        intent.putExtra("team_id", teamId);
        intent.putExtra("notifyAsMemberId", notifyAsMemberId);
        return intent;
    }

    /**
     * Holds the same string keys as newIntent, plus role_id, in a Bundle rather than an Intent.
     */
    public static Bundle newBundle(String teamId, String notifyAsMemberId, String roleId) {
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("notifyAsMemberId", notifyAsMemberId);
        bundle.putString("role_id", roleId);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTeamId = getIntent().getStringExtra("team_id");
        String roleId = getIntent().getStringExtra("role_id");

        getToolbar().setNavigationIcon(R.drawable.ic_close_white_24dp);
        // A cancelled result lets the caller tell a dismissal apart from the result code RESULT_UPDATED the
        // fragment sets after saving.
        getToolbar().setNavigationOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        // The fragment gets the ids as its own arguments, so it never reads this activity's
        // intent.
        ImportMembersFragment fragment = ImportMembersFragment.newInstance(mTeamId, roleId);

        setFragment(fragment);
    }
}
