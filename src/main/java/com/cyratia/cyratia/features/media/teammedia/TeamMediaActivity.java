/*
 * Builds the launch Intent for a screen that shows team media and, on creation, reads the same
 * extras back to create the TeamMediaFragment it hosts. getIntent packs a team id, a member id, a
 * group id and an album-creation flag, and onCreate reads them with the same keys. The boolean
 * falls back to false when it is absent, while a missing string arrives as null.
 */
package com.cyratia.cyratia.features.media.teammedia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import dagger.hilt.android.AndroidEntryPoint;
import com.cyratia.cyratia.core.activities.BaseToolbarActivity;

@AndroidEntryPoint(BaseToolbarActivity.class)
public class TeamMediaActivity extends Hilt_TeamMediaActivity {

    /**
     * getIntent and onCreate share these keys, so a key must change in both places at once or
     * onCreate will read null or false.
     */
    private static final String ARG_TEAM = "team_id";
    private static final String ARG_MEMBER = "role_id";
    private static final String ARG_GROUP_ID = "album_id";
    private static final String ARG_ALBUM_CREATION_EVENT = "album_creation";

    public static Intent getIntent(Context context,
                                   String teamId,
                                   String memberId,
                                   String groupId,
                                   boolean albumCreationEvent
    ) {
        Intent intent = new Intent(context, TeamMediaActivity.class);
        intent.putExtra(ARG_TEAM, teamId);
        intent.putExtra(ARG_MEMBER, memberId);
        intent.putExtra(ARG_GROUP_ID,groupId);
        intent.putExtra(ARG_ALBUM_CREATION_EVENT,albumCreationEvent);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragment(TeamMediaFragment.newInstance(getIntent().getStringExtra(ARG_TEAM), getIntent().getStringExtra(ARG_MEMBER),
                getIntent().getStringExtra(ARG_GROUP_ID), getIntent().getBooleanExtra(ARG_ALBUM_CREATION_EVENT,false)));
    }
}
