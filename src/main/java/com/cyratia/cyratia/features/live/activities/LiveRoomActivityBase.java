/*
 * Opens a live room by attaching a Conductor router to a full-window FrameLayout and setting
 * LiveRoomController as its root, with all intent extras passed along. Four public factories
 * funnel into one private newIntent, which records team, room, role, an optional push message and
 * two start-mode flags. When launched from a push, onCreate first clears that notification and
 * sets the application's role from the message. The photos menu item opens LivePhotoGridActivity
 * with the same room, team and role. Back presses go to the router.
 */
package com.cyratia.cyratia.features.live.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.CyraTiaApplication;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.models.PushMessage;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.live.controllers.LiveRoomController;
import com.cyratia.cyratia.features.notifications.NotificationListenerService;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;
import com.cyratia.cyratia.core.activities.BaseEdgeToEdgeActivity;

@AndroidEntryPoint(BaseEdgeToEdgeActivity.class)
public class LiveRoomActivityBase extends Hilt_LiveRoomActivityBase {
    @Inject
    public NetworkingManager networkingManager;

    @Inject
    public AppSession appSession;

    @Inject
    public AdContextProvider adContextProvider;

    @Inject
    public CyraTiaAnalytics cyraTiaAnalytics;

    /**
     * newIntent writes all of these keys. The private ones are read back here, the three public
     * ones are visible to other classes, and every extra reaches LiveRoomController through
     * getIntent().getExtras().
     */
    private static final String ARG_TEAM = "team_id";
    private static final String ARG_ROOM = "room_id";
    private static final String ARG_ROLE = "role_id";
    private static final String ARG_PUSH_MESSAGE = "push_message_id";

    public static final String ARG_START_ADD_PHOTO = "arg_start_add_photo";
    public static final String ARG_START_PHOTO_GRID = "arg_start_photo_grid";
    public static final String ARG_START_PHOTO_URL = "arg_start_photo_url";

    public static final int TSL_UPDATED_RESULT = 11;

    /**
     * Set in onCreate; onBackPressed uses it without a null check, so it must exist before any
     * back press.
     */
    private Router mRouter;
    /**
     * Created in onCreate and cleared on each pause; clear, unlike unsubscribe, leaves the
     * composite usable after the activity resumes.
     */
    private CompositeSubscription mSubscription;
    private View insetView;//this view is where we want to have conductor set as child

    /**
     * Plain launch: both start flags are false, with no push message and no photo URL.
     */
    public static Intent newIntent(Context packageContext, String teamId, String roomId, String currentRoleId) {
        return newIntent(packageContext, teamId, roomId, currentRoleId, false, null, false, null);
    }

    /**
     * Same as a plain launch, but it carries the push message that onCreate uses to clear the
     * notification and set the role.
     */
    public static Intent newIntentFromPushNotification(Context packageContext, String teamId, String roomId, String currentRoleId, PushMessage pushMessage) {
        return newIntent(packageContext, teamId, roomId, currentRoleId, false, pushMessage, false, null);
    }

    /**
     * Only the add-photo flag is set to true.
     */
    public static Intent newIntentWithNewImageBottomSheet(Context packageContext, String teamId, String roomId, String currentRoleId) {
        return newIntent(packageContext, teamId, roomId, currentRoleId, true, null, false, null);
    }

    /**
     * Only the photo-grid flag is set to true.
     */
    public static Intent newIntentWithPhotoGalleryStart(Context packageContext, String teamId, String roomId, String currentRoleId) {
        return newIntent(packageContext, teamId, roomId, currentRoleId, false, null, true, null);
    }

    /**
     * Every public factory passes a null imageUrl, so the photo URL extra is added only by a
     * direct call with a non-null value. PushMessage is written so that onCreate can read it back
     * with getSerializableExtra.
     */
    private static Intent newIntent(Context packageContext, String teamId, String roomId, String currentRoleId, boolean startWithAddPhotoAction, PushMessage pushMessage, boolean startWithPhotoGallery, String imageUrl) {
        Intent i = new Intent(packageContext, LiveRoomActivityBase.class);
        i.putExtra(ARG_TEAM, teamId);
        i.putExtra(ARG_ROOM, roomId);
        i.putExtra(ARG_ROLE, currentRoleId);
        i.putExtra(ARG_START_ADD_PHOTO, startWithAddPhotoAction);
        i.putExtra(ARG_PUSH_MESSAGE, pushMessage);
        i.putExtra(ARG_START_PHOTO_GRID, startWithPhotoGallery);
        if (imageUrl != null) {
            i.putExtra(ARG_START_PHOTO_URL, imageUrl);
        }
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing false asks for light status and navigation bar icons, to sit over the dark
        // primary background set below.
        setStatusBarIconsDark(false);
        setNavigationBarIconsDark(false);

        Log.i("LiveRoomActivityBase", "***=> In LiveRoomActivityBase");

        // Built fresh on each onCreate, including recreation after a configuration change.
        mSubscription = new CompositeSubscription();
        // Create fullscreen frame layout to fill the window to set as conductor root view
        FrameLayout frameLayoutFull = new FrameLayout(this);
        frameLayoutFull.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary_dark));

        // Set as contentView
        insetView = frameLayoutFull;
        // Kept so that getInsetRootView returns the same frame the router is attached to.
        setContentView(frameLayoutFull);

        String team_id = getIntent().getStringExtra(ARG_TEAM);
        String room_id = getIntent().getStringExtra(ARG_ROOM);
        // This is null for intents from the three factories that pass no push message, so the
        // branch below runs only for push launches.
        PushMessage pushMessage = (PushMessage) getIntent().getSerializableExtra(ARG_PUSH_MESSAGE);
        if (pushMessage != null) {
            // Removes the posted notification by the message's id. Both this and the role update
            // run before the router is attached and the root controller is built.
            NotificationListenerService.Companion.removeNotification(pushMessage.getId());
            setRoleFromPushMessage(pushMessage);
        }
        // Passing savedInstanceState lets Conductor restore its back stack. The root is set only
        // when nothing was restored, which prevents a second LiveRoomController after recreation.
        mRouter = Conductor.attachRouter(this, frameLayoutFull, savedInstanceState);
        if (!mRouter.hasRootController()) {
            mRouter.setRoot(RouterTransaction.with(LiveRoomController.newInstance(getIntent().getExtras())));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Anything added to mSubscription lives at most until the next onPause.
        mSubscription.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_live_chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Room comes before team here to match getNewIntent's parameter order. When the intent has
        // no extras, the item is still consumed but nothing opens.
        if (menuItem.getItemId() == R.id.menu_item_photos) {
            Bundle intentExtras = getIntent().getExtras();
            if (intentExtras != null) {
                String room_id = intentExtras.getString(ARG_ROOM);
                String team_id = intentExtras.getString(ARG_TEAM);
                String roleId = intentExtras.getString(ARG_ROLE);
                Intent i = LivePhotoGridActivity.getNewIntent(this, room_id, team_id, roleId);
                startActivity(i);
            }
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The cast requires the Application to be CyraTiaApplication. Any other type throws
     * ClassCastException.
     */
    public void setRoleFromPushMessage(PushMessage message) {
        ((CyraTiaApplication) getApplication()).setRoleFromPushMessage(message);
    }

    @Override
    public void onBackPressed() {
        // Back presses go to the router instead of the default activity handling.
        mRouter.handleBack();
    }

    @Override
    public View getInsetRootView() {
        // Returns the full-window frame from onCreate; it is null if called before onCreate has
        // set it.
        return insetView;
    }
}
