/*
 * Hosts GameStatsFragment in a fragment container. It passes along the intent extras that
 * newBundle builds, which carry the ids and the toolbar flag.
 */
package com.cyratia.cyratia.features.statistics.view;

import android.os.Bundle;

import com.cyratia.cyratia.R;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseFragmentActivity;

@AndroidEntryPoint(BaseFragmentActivity.class)
public class GameStatsActivity extends Hilt_GameStatsActivity {
    /**
     * display_toolbar makes GameStatsFragment show its toolbar; only the key's presence is checked
     * there.
     */
    public static Bundle newBundle(String teamId, String roleId, String selectedMemberId) {
        Bundle args = new Bundle();
        args.putString("team_id", teamId);
        args.putString("role_id", roleId);
        args.putString("selected_member_id", selectedMemberId);
        args.putBoolean("display_toolbar", true);

        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy; commitNow attaches it immediately.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(
                            R.id.fragment_container,
                            GameStatsFragment.newInstance(getIntent().getExtras())
                    ).commitNow();
        }
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.activity_fragment_container;
    }
}
