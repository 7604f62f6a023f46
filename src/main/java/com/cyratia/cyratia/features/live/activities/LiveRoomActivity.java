/*
 * Hosts a live room screen as a Conductor router inside a bare FrameLayout. The static factories
 * put team, room and role ids plus option flags and an optional push message into an Intent.
 * onCreate reads them back: a push message first dismisses its notification and sets the role on
 * the application. The whole extras bundle then becomes the arguments of the root
 * LiveRoomController. The photos menu item reuses the same extras to open LivePhotoGridActivity.
 * Back presses go to the router.
 */
package com.cyratia.cyratia.features.live.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.CyraTiaApplication;
import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.models.PushMessage;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.live.controllers.LiveRoomController;
import com.cyratia.cyratia.features.notifications.NotificationListenerService;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;
import dagger.hilt.android.AndroidEntryPoint;
import androidx.appcompat.app.AppCompatActivity;

@AndroidEntryPoint(AppCompatActivity.class)
public class LiveRoomActivity extends Hilt_LiveRoomActivity {

    public static final int TSL_UPDATED_RESULT = 11;

    /**
     * These keys are public and stay in the extras handed to LiveRoomController.newInstance, so
     * code reading that bundle can find them by the same names.
     */
    public static final String ARG_START_ADD_PHOTO = "arg_start_add_photo";
    public static final String ARG_START_PHOTO_GRID = "arg_start_photo_grid";
    public static final String ARG_START_PHOTO_URL = "arg_start_photo_url";

    /**
     * Injected fields are public because LiveRoomActivity_MembersInjector assigns them directly.
     */
    @Inject
    public NetworkingManager networkingManager;
    @Inject
    public AdContextProvider adContextProvider;
    @Inject
    public AppSession appSession;

    /**
     * The id keys are private, so intents should come from the factory methods below.
     */
    private static final String ARG_TEAM = "team_id";
    private static final String ARG_ROOM = "room_id";
    private static final String ARG_ROLE = "role_id";
    private static final String ARG_PUSH_MESSAGE = "push_message_id";

    /**
     * Created fresh in each onCreate and cleared in onPause.
     */
    private CompositeSubscription mSubscription;
    /**
     * Attached in onCreate and used again by onBackPressed, so back presses before onCreate would
     * find it null.
     */
    private Router mRouter;

    /**
     * Plain entry: both start flags are false and no push message or photo URL is set.
     */
    public static Intent newIntent(Context context, String teamId, String roomId, String roleId) {
        return newIntent(context, teamId, roomId, roleId, false, null, false, null);
    }

    /**
     * Opened from a notification. The push message travels in the intent so onCreate can dismiss
     * that notification.
     */
    public static Intent newIntentFromPushNotification(Context context, String teamId, String roomId, String roleId, PushMessage pushMessage) {
        return newIntent(context, teamId, roomId, roleId, false, pushMessage, false, null);
    }

    public static Intent newIntentWithNewImageBottomSheet(Context context, String teamId, String roomId, String roleId) {
        return newIntent(context, teamId, roomId, roleId, true, null, false, null);
    }

    public static Intent newIntentWithPhotoGalleryStart(Context context, String teamId, String roomId, String roleId) {
        return newIntent(context, teamId, roomId, roleId, false, null, true, null);
    }

    /**
     * The three ids and both flags are always written, and the push message is written even when
     * null. The photo URL is added only when non-null, so readers must treat that key as optional.
     */
    private static Intent newIntent(Context context, String teamId, String roomId, String roleId, boolean startWithAddPhotoAction, PushMessage pushMessageId, boolean startWithPhotoGallery, String photoUrl) {
        Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra(ARG_TEAM, teamId);
        intent.putExtra(ARG_ROOM, roomId);
        intent.putExtra(ARG_ROLE, roleId);
        intent.putExtra(ARG_START_ADD_PHOTO, startWithAddPhotoAction);
        // onCreate reads this back with getSerializableExtra and casts it to PushMessage.
        intent.putExtra(ARG_PUSH_MESSAGE, pushMessageId);
        intent.putExtra(ARG_START_PHOTO_GRID, startWithPhotoGallery);
        if (photoUrl != null) {
            intent.putExtra(ARG_START_PHOTO_URL, photoUrl);
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("LiveRoomActivity", "***=> In LiveRoomActivity");
        // CompositeSubscription.clear in onPause unsubscribes what was added but leaves the
        // composite usable, so one instance per creation is enough.
        mSubscription = new CompositeSubscription();
        // Screen content comes from Conductor controllers placed in this container, not from an
        // XML layout.
        FrameLayout container = new FrameLayout(this);
        setContentView(container);

        String team = getIntent().getStringExtra(LiveRoomActivity.ARG_TEAM);
        String room = getIntent().getStringExtra(LiveRoomActivity.ARG_ROOM);
        PushMessage pushMessage = (PushMessage) getIntent().getSerializableExtra(LiveRoomActivity.ARG_PUSH_MESSAGE);

        // Remove notification if present
        if (pushMessage != null) {
            // The push message's id selects which notification to remove. This happens before the
            // router exists.
            NotificationListenerService.Companion.removeNotification(pushMessage.getId());
            // Runs before the router is attached and the root controller is created.
            setRoleFromPushMessage(pushMessage);
        }

        // attachRouter is given savedInstanceState, so a recreated activity gets back its previous
        // controller stack.
        mRouter = Conductor.attachRouter(this, container, savedInstanceState);
        // After recreation the restored router already has a root. Setting one again only on a
        // first start keeps the restored stack from being replaced.
        if (!mRouter.hasRootController()) {
            // The full extras go to the controller, including the start flags, the optional photo
            // URL and the push message.
            mRouter.setRoot(RouterTransaction.with(LiveRoomController.newInstance(getIntent().getExtras())));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Subscriptions added during the visible phase end here on every pause, not only on
        // destroy.
        mSubscription.clear();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_live_chat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // LivePhotoGridActivity.getNewIntent takes room before team, the reverse of this class's
        // factory order.
        if (id == R.id.menu_item_photos) {
            Bundle bundle = getIntent().getExtras();
            // Extras are null only if the intent was built without them. Then nothing opens, but
            // the item still counts as handled.
            if (bundle != null) {
                String roomId = bundle.getString(ARG_ROOM);
                String teamId = bundle.getString(ARG_TEAM);
                String roleId = bundle.getString(ARG_ROLE);

                startActivity(LivePhotoGridActivity.getNewIntent(this, roomId, teamId, roleId));
            }
        } else {
            // Any other item goes to the default handling, and its result is returned.
            return super.onOptionsItemSelected(item);
        }

        // Reached only for the photos item, which is reported as consumed.
        return true;
    }

    public void setRoleFromPushMessage(PushMessage pushMessage) {
        // The cast assumes the application class is CyraTiaApplication.
        CyraTiaApplication application = (CyraTiaApplication) getApplication();

        // The role is stored on the application object, not in this activity.
        application.setRoleFromPushMessage(pushMessage);
    }

    @Override
    public void onBackPressed() {
        // Back is handed entirely to the Conductor router, which manages the controller stack.
        mRouter.handleBack();
    }

}
