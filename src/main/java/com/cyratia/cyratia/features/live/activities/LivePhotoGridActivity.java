/*
 * Shows LivePhotoGridFragment inside a single fragment container. Callers pass the team, room,
 * role and an optional clicked image URL as intent extras built by getNewIntent. onCreate reads
 * the same four extras back and hands them to the fragment factory. It adds the fragment only
 * once, so recreation reuses the one the fragment manager restored.
 */
package com.cyratia.cyratia.features.live.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyratia.cyratia.R;
import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.live.fragments.LivePhotoGridFragment;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;
import com.cyratia.cyratia.core.activities.EdgeToEdgeContentIdActivity;

@AndroidEntryPoint(EdgeToEdgeContentIdActivity.class)
public class LivePhotoGridActivity extends Hilt_LivePhotoGridActivity {
    @Inject
    public NetworkingManager networkingManager;

    @Inject
    public AppSession appSession;

    /**
     * getNewIntent writes these keys and onCreate reads them; changing a key on only one side
     * makes onCreate read null for that value.
     */
    private static final String ARG_TEAM = "teamId";
    private static final String ARG_ROOM = "roomId";
    private static final String ARG_ROLE = "roleId";
    private static final String ARG_IMAGE_URL_CLICKED = "image_url_clicked";

    /**
     * Passes a null image URL, so the fragment receives null for imageUrlClicked. Note that room
     * comes before team here.
     */
    public static Intent getNewIntent(Context packageContext, String mRoomId, String mTeamId, String currentRoleId) {
        return getNewIntent(packageContext, mRoomId, mTeamId, currentRoleId, null);
    }

    /**
     * Parameter order is room, team, role, URL, while the fragment factory in onCreate takes team
     * first; swapping the two ids at a call site compiles but mixes them up.
     */
    public static Intent getNewIntent(Context packageContext, String mRoomId, String mTeamId, String currentRoleId, String imageUrlClicked) {
        Intent i = new Intent(packageContext, LivePhotoGridActivity.class);
        i.putExtra(ARG_TEAM, mTeamId);
        i.putExtra(ARG_ROOM, mRoomId);
        i.putExtra(ARG_ROLE, currentRoleId);
        i.putExtra(ARG_IMAGE_URL_CLICKED, imageUrlClicked);
        return i;
    }

    @Override
    public int getContentLayoutResId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any extra that was never put, such as the URL from the four-argument overload, comes
        // back null.
        String roomId = getIntent().getStringExtra(ARG_ROOM);
        String teamId = getIntent().getStringExtra(ARG_TEAM);
        String roleId = getIntent().getStringExtra(ARG_ROLE);
        String imageUrlClicked = getIntent().getStringExtra(ARG_IMAGE_URL_CLICKED);

        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the tagged fragment itself.
        // Returning here keeps a second grid from being stacked on top of it.
        if (fm.findFragmentByTag("frag_photo_grid") != null) return;
        FragmentTransaction ftTransaction = fm.beginTransaction();
        Fragment f = LivePhotoGridFragment.newInstance(teamId, roomId, roleId, imageUrlClicked);
        // The tag must match the lookup above, or the duplicate check never finds the fragment.
        ftTransaction.add(R.id.fragment_container, f, "frag_photo_grid").commit();
    }
}
