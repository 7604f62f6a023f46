/*
 * Opens a full-screen image pager. The images go to an application-wide holder on CoreApplication
 * instead of the Intent or Bundle, while team id, role id, start position and a source flag travel
 * as extras. The factories therefore fill the holder before the activity starts. onCreate keeps
 * the extras in mValues, which child controllers can read through getValues and which survives
 * recreation through the saved-state bundle. The pager controller is installed as the root of the
 * Conductor router.
 */
package com.cyratia.core.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.cyratia.core.CoreApplication;
import com.cyratia.core.R;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.controllers.ImagePagerController;

import java.util.ArrayList;

public class ImageViewerActivity extends TransparentToolbarActivity {

    // Arguments
    private static final String ARGS_IMAGES_LIST = "extra_images_list";
    private static final String ARGS_POSITION = "extra_position";
    private static final String ARGS_FROM_CONVERSATIONS = "from_conversations";
    public static final String ARGS_VALUES = "values";

    // Data
    public static final String ARGS_TEAM_ID = "team_id";
    public static final String ARGS_ROLE_ID = "role_id";

    // Members
    private Bundle mValues;

    /**
     * Uses the same keys as the Intent factory, but the images always go to the team-media slot
     * and no from-conversations flag is stored, so ARGS_FROM_CONVERSATIONS is absent from this
     * bundle.
     */
    public static Bundle newBundle(String teamId, String roleId, ArrayList images, int position) {
        Bundle args = new Bundle();
        args.putString(ARGS_TEAM_ID, teamId);
        args.putString(ARGS_ROLE_ID, roleId);
        CoreApplication.Companion.setTeamMedia(images);
        args.putInt(ARGS_POSITION, position);
        return args;
    }

    public static Intent newIntent(Context context, String teamId, String roleId, ArrayList images, int position) {
        return newIntent(context, teamId, roleId, images, position, false);
    }

    public static Intent newIntent(Context context, String teamId, String roleId, ArrayList images, int position, boolean fromConversations) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra(ARGS_TEAM_ID, teamId);
        intent.putExtra(ARGS_ROLE_ID, roleId);
        // The flag chooses which shared holder receives the list, and it is also stored as an
        // extra next to the position.
        if (fromConversations) {
            CoreApplication.Companion.setConversationMedia(images);
        } else {
            CoreApplication.Companion.setTeamMedia(images);
        }
        intent.putExtra(ARGS_POSITION, position);
        intent.putExtra(ARGS_FROM_CONVERSATIONS, fromConversations);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mValues = getIntent().getExtras();

        // Set up the fragment container
        FrameLayout container = findViewById(R.id.fragment_container);

        ImagePagerController imagePagerController = new ImagePagerController();

        RouterTransaction transaction = RouterTransaction.with(imagePagerController);
        // attachRouter restores the router's backstack from savedInstanceState. After recreation
        // the root already exists, so the new controller is not set and the restored pager is kept
        // rather than replaced.
        Router router = Conductor.attachRouter(this, container, savedInstanceState);
        if (!router.hasRootController()) {
            router.setRoot(transaction);
        }
    }

    public Bundle getValues() {
        return mValues;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(ARGS_VALUES, mValues);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Replaces the intent extras read in onCreate with the saved copy, because
        // onRestoreInstanceState runs after onCreate.
        mValues = savedInstanceState.getBundle(ARGS_VALUES);
    }

    @Override
    public void onResume() {
        super.onResume();

        Analytics.INSTANCE.setScreenName("Photo Viewer");
    }
}
