/*
 * Shows and saves one member's notification settings for a team. onResume reads the team and
 * persona-member ids built by newInstance, and the view model loads the user, role, team, plan and
 * preference records and hands them to onDataLoaded. onDataLoaded parses the stored TSL metadata
 * JSON into UserMetadata in prepare, then init shows, hides and fills each control by plan, role
 * and team settings. Saving copies the switch and reminder choices back into the push-preference
 * map and MembersPreference, serializes the metadata again and asks the view model to store it,
 * closing the screen on success. The nested PushPreference and UserMetadata classes mirror that
 * JSON.
 */
package com.cyratia.cyratia.features.overflow;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.cyratia.core.activities.BaseToolbarActivity;
import com.cyratia.core.analytics.Analytics;
import com.cyratia.core.fragments.ValidatableFragment;
import com.cyratia.cyratia.core.models.snapi.MembersPreference;
import com.cyratia.cyratia.core.models.snapi.Plan;
import com.cyratia.cyratia.core.models.snapi.Team;
import com.cyratia.cyratia.core.models.snapi.TeamRole;
import com.cyratia.cyratia.core.models.snapi.TeamsPreference;
import com.cyratia.cyratia.core.models.snapi.User;
import com.cyratia.cyratia.core.models.snapi.UserTslMetadata;
import com.cyratia.cyratia.core.views.ui.BaseContainerView;
import com.cyratia.core.views.ui.MultilineSwitch;
import com.cyratia.core.views.ui.SlateView;
import com.cyratia.core.views.ui.ValidationTextInputLayout;
import com.cyratia.cyratia.R;
import com.cyratia.cyratia.base.di.Injector;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.Unit;

public class NotificationPreferenceFragment extends ValidatableFragment {
    private static final String TAG = "NotificationPreferenceFragment";

    /**
     * Argument keys written by newInstance and read back in onResume.
     */
    public static final String EXTRA_TEAM_ID = "team_id";
    public static final String EXTRA_PERSONA_MEMBER_ID = "persona_member_id";

    /**
     * Compared case-insensitively against the plan type, so "FREE" also counts as free.
     */
    public static final String FREE_PLAN = "free";
    /**
     * Option labels written into the two reminder controls by setNonLivePreferences and matched
     * case-insensitively against their text in updatePreferences, so both sides must use these
     * same constants.
     */
    public static final String GAMES_AND_EVENTS = "Games and Events";
    public static final String GAMES_ONLY = "Games Only";
    public static final String EVENTS_ONLY = "Events Only";
    public static final String OFF = "Off";
    /**
     * Values of the member's game and event reminder preference: TEAM defers to the team's
     * setting, MEMBER means on, and NONE is stored when the member turns reminders off.
     */
    public static final String TEAM = "team";
    public static final String MEMBER = "member";
    public static final String NONE = "none";

    /**
     * Key of the fallback entry in the push-preference map, used only to seed a team that has no
     * entry of its own.
     */
    public static final String PUSH_PREFERENCE_TEAM_DEFAULT = "default";

    private BaseContainerView mBaseContainer;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MultilineSwitch mPushTeamChats;
    private MultilineSwitch mPushGameEventChats;
    private MultilineSwitch mPushScores;
    private MultilineSwitch mPushGameStarting;
    private MultilineSwitch mAlertsScheduleUpdates;
    private MultilineSwitch mPushDirectMessages;
    private CardView mEmailNotifications;
    private Toolbar mToolbar;

    private ValidationTextInputLayout mScheduleReminders;
    private ValidationTextInputLayout mPlayerAvailability;

    private User mMe;
    private TeamRole mRole;
    private Team mTeam;
    private Plan mPlan;

    /**
     * Entry being edited for mTeamId. It stays null when setLivePreferences hides the live
     * switches, and updatePreferences then leaves the push-preference map untouched.
     */
    private PushPreference mPushPreference;
    /**
     * Parsed from mUserTslMetadata in prepare; prepare replaces a null or unparsable result with
     * an empty object, so it is never null once data has loaded.
     */
    private UserMetadata mUserMetaData;
    private TeamsPreference mTeamsPreference;
    private MembersPreference mMembersPreference;
    private UserTslMetadata mUserTslMetadata;

    private SlateView mEmptySlate;

    private String mTeamId;
    private String mPersonaMemberId;
    private boolean mIsNonSportGroup = false;

    private NotificationPreferenceViewModel viewModel;

    /**
     * The persona member id is passed to every load and refresh; the team id becomes the key under
     * which this team's push preference is saved.
     */
    public static NotificationPreferenceFragment newInstance(String teamId, String personaMemberID) {
        NotificationPreferenceFragment fragment = new NotificationPreferenceFragment();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TEAM_ID, teamId);
        bundle.putString(EXTRA_PERSONA_MEMBER_ID, personaMemberID);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The factory comes from the injector bound to the host activity, while the
        // ViewModelProvider is scoped to this fragment.
        ViewModelProvider.Factory factory = Injector.INSTANCE.create(requireActivity()).viewModelFactory();
        viewModel = new ViewModelProvider(this, factory)
                .get(NotificationPreferenceViewModel.class);

        // The inherited no-connection dialog listener closes the screen through closeActivity,
        // which reports RESULT_OK.
        noConnectionClickListener = (dialog, which) -> closeActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_preference, container, false);

        mBaseContainer = view.findViewById(R.id.baseContainerView_notification_preference);
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout_notification_preference);

        mPushTeamChats = view.findViewById(R.id.multiLineSwitch_notification_preferences_push_team_chats);
        mPushGameEventChats = view.findViewById(R.id.multiLineSwitch_notification_preferences_push_game_event_chats);
        mPushScores = view.findViewById(R.id.multiLineSwitch_notification_preferences_push_scores);
        mPushGameStarting = view.findViewById(R.id.multiLineSwitch_notification_preferences_push_game_starting);
        mAlertsScheduleUpdates = view.findViewById(R.id.multiLineSwitch_notification_preferences_alerts_schedule_updates);
        mPushDirectMessages = view.findViewById(R.id.multiLineSwitch_notification_preferences_push_direct_messages);
        mEmailNotifications = view.findViewById(R.id.cardView_notification_preference_email_notifications);
        mScheduleReminders = view.findViewById(R.id.validationTextInputLayout_notification_preferences_schedule_reminders);
        mPlayerAvailability = view.findViewById(R.id.validationTextInputLayout_notification_preferences_player_availability);

        mEmptySlate = view.findViewById(R.id.slateView_notification_preferences_empty);

        // A pull-to-refresh reloads everything through refreshData; init later calls
        // setRefreshing(false) to stop the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(this::refreshData);
        mSwipeRefreshLayout.setDistanceToTriggerSync(300);
        // The loading state stays until onDataLoaded reaches init, which switches to content or
        // the empty slate.
        mBaseContainer.showLoading();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any error event from the view model shows a dialog whose OK button closes the screen;
        // because the dialog is cancelable, dismissing it another way leaves the screen open.
        viewModel.getShowErrorEvent().observe(getViewLifecycleOwner(), error -> new AlertDialog.Builder(requireContext())
                .setTitle(R.string.stale_dialog_title)
                .setMessage(R.string.global_error_severe)
                .setPositiveButton(R.string.global_ok, (dialog, which) -> closeActivity())
                .setCancelable(true).create().show());
    }

    @Override
    public void onResume() {
        // Without arguments neither id is known, so nothing is set up here.
        if (getArguments() == null) return;

        // getData and refreshData pass mPersonaMemberId on, and updatePreferences saves under
        // mTeamId, so both must be read before data loads or a save happens.
        mTeamId = getArguments().getString(EXTRA_TEAM_ID);
        mPersonaMemberId = getArguments().getString(EXTRA_PERSONA_MEMBER_ID);

        // The host must be a BaseToolbarActivity, or this cast throws; its shared toolbar is
        // cleared and given this screen's menu on every resume.
        mToolbar = ((BaseToolbarActivity) getContext()).getToolbar();
        mToolbar.getMenu().clear();
        mToolbar.inflateMenu(R.menu.menu_notification_preference_fragment);

        mToolbar.setTitle(getString(R.string.overflow_notification_preferences));
        mToolbar.setOnMenuItemClickListener(mMenuItemClickListener);
        mToolbar.setNavigationOnClickListener(view -> ((Activity) getContext()).onBackPressed());

        super.onResume();
    }

    @Override
    protected void getData() {
        viewModel.getData(mPersonaMemberId, this::onDataLoaded);
    }

    @Override
    protected void refreshData() {
        // Shows the loading state again while the view model reloads; the same onDataLoaded
        // callback repopulates the controls.
        mBaseContainer.showLoading();
        viewModel.refresh(mPersonaMemberId, this::onDataLoaded);
    }

    @Override
    protected boolean hasData() {
        // True once onDataLoaded has filled the user, team and both preference records.
        return mMe != null && mTeam != null && mTeamsPreference != null && mMembersPreference != null;
    }

    /**
     * Stores every loaded record, then runs prepare before init because setLivePreferences reads
     * the parsed mUserMetaData. Returns Unit because the view model takes this as a Kotlin
     * callback.
     */
    private Unit onDataLoaded(NotificationPreferenceViewModel.DataResult data) {
        mMe = data.getUser();
        mRole = data.getRole();
        mTeam = data.getTeam();
        mPlan = data.getPlan();
        mIsNonSportGroup = data.isNonSportOrg();
        mTeamsPreference = data.getTeamPrefs();
        mMembersPreference = data.getMemberPrefs();
        mUserTslMetadata = data.getUserTslMetadata();

        prepare();
        init();

        return Unit.INSTANCE;
    }

    /**
     * Prepare the preference objects for use Live and Basic manager and commissioner
     * preferences.
     */
    private void prepare() {
        try {
            // The registered deserializer handles each PushPreference value inside the
            // push_preferences map, so entries lacking a media key are marked while parsing.
            Gson mGson = new GsonBuilder()
                    .registerTypeAdapter(PushPreference.class, new PushPreferenceMediaDeserializer())
                    .create();
            Type typeUserMeta = new TypeToken<UserMetadata>(){}.getType();
            // Gson returns null for null or empty JSON, which is why the null check follows.
            mUserMetaData = mGson.fromJson(mUserTslMetadata.getMetadata(), typeUserMeta);

            // ensure that metadata object isn't null
            if (mUserMetaData == null) mUserMetaData = new UserMetadata();
        } catch(Exception e) {
            Log.d(UserTslMetadata.class.getSimpleName(), "Unable to parse push preferences map from shared preferences " + e.getMessage());
            // On any parse failure the stored metadata is replaced with an empty object: no
            // persona and no push entries. The next save therefore always goes through
            // updatePreferences and rewrites the metadata.
            mUserMetaData = new UserMetadata();
        }
    }

    /**
     * Initialize the view with data collected.
     */
    private void init() {
        mSwipeRefreshLayout.setRefreshing(false);
        // Adapters are attached before setBasicNotificationPreferences writes option labels into
        // the two reminder controls.
        setSpinners();

        // Show views based on Plan type
        setBasicNotificationPreferences();

        // Show views based on team type and roles
        setLivePreferences();

        // When every preference control ended up hidden, the empty slate is shown instead of a
        // blank form.
        if (hasContent()) {
            mBaseContainer.showContent();
        } else {
            setEmptySlate();
        }
    }

    /**
     * Sets all non-live notification preferences. Applies ONLY to non-free plans for non-commissioners.
     */
    private void setBasicNotificationPreferences() {
        // Email
        if (!mPlan.getPlanType().equalsIgnoreCase(FREE_PLAN) && !mRole.isCommissioner()) {
            // Set spinner values and checked status
            setNonLivePreferences();
        } else {
            // Free plans and commissioners get no email or alert settings; the reminder controls
            // are only ever revealed in setNonLivePreferences.
            mEmailNotifications.setVisibility(View.GONE);
            mAlertsScheduleUpdates.setVisibility(View.GONE);
        }
    }

    /**
     * Sets Live related preferences. Applies ONLY to team chat enabled and Live plans.
     */
    private void setLivePreferences() {
        // The push entry is chosen in this order: the team's own entry, then the "default" entry,
        // then a fresh object with fixed switch states.
        if (mTeamsPreference.isTeamChatEnabled() || mTeamsPreference.isTslEnabled()) {
            // Set checked status
            if (hasPushPreferenceForTeam(mTeamId)) {
                // A stored entry is edited in place, so its media and score frequency carry over
                // into the save unchanged.
                mPushPreference = getPushPreferenceForTeam(mTeamId);

                mPushTeamChats.setChecked(mPushPreference.getPushTeamChat());
                mPushGameEventChats.setChecked(mPushPreference.getPushGameEventChat());
                mPushScores.setChecked(mPushPreference.getPushScore());
                mPushGameStarting.setChecked(mPushPreference.getPushGameStarting());
            } else if (hasPushPreferenceForTeam(PUSH_PREFERENCE_TEAM_DEFAULT)) {
                // The team has no entry of its own. The "default" entry seeds a new object and the
                // switches, and the save stores that new object under the team id, so "default"
                // itself is never rewritten here.
                mPushPreference = new PushPreference();
                PushPreference defaultPref = getPushPreferenceForTeam(PUSH_PREFERENCE_TEAM_DEFAULT);
                mPushPreference.setMedia(defaultPref.getMedia());
                mPushPreference.setScoreFrequency(defaultPref.getScoreFrequency());

                mPushTeamChats.setChecked(defaultPref.getPushTeamChat());
                mPushGameEventChats.setChecked(defaultPref.getPushGameEventChat());
                mPushScores.setChecked(defaultPref.getPushScore());
                mPushGameStarting.setChecked(defaultPref.getPushGameStarting());
            } else {
                // A brand-new PushPreference has hasMediaPreference false, so hasChanged reports a
                // change and the first save is never skipped as unchanged.
                mPushPreference = new PushPreference();
                mPushScores.setChecked(true);
                mPushGameEventChats.setChecked(false);
                mPushTeamChats.setChecked(true);
                mPushGameStarting.setChecked(true);
            }

            // Non sports groups preference
            if (mIsNonSportGroup) {
                // Only the title changes; the switch still maps to the same stored chat flag.
                mPushGameEventChats.setTitle(getString(R.string.notification_preferences_live_event_messages_only));
            }

            // Turn off the score preference based on team preferences
            if (hideScorePushPreference()) {
                // This runs before the TSL check below, and either check alone can hide the score
                // switch.
                mPushScores.setVisibility(View.GONE);
            }

            // Hide game chat and score preferences when the plan has no TSL
            if (!mPlan.getHasTsl()) {
                mPushGameEventChats.setVisibility(View.GONE);
                mPushScores.setVisibility(View.GONE);
            }
        } else {
            // Hide live preferences if neither team chat nor TSL is enabled
            mPushTeamChats.setVisibility(View.GONE);
            mPushScores.setVisibility(View.GONE);
            mPushGameEventChats.setVisibility(View.GONE);
            mPushGameStarting.setVisibility(View.GONE);
        }
        // The team chat preference is always hidden and on
        mPushTeamChats.setVisibility(View.GONE);
        mPushTeamChats.setChecked(true);
    }

    /**
     * Sets all non-Live notification preferences: email, schedule reminders, alerts and player availability.
     */
    private void setNonLivePreferences() {
        // The schedule-reminder control is shown here. The player-availability control is shown or
        // hidden further down according to the user's role.
        mEmailNotifications.setVisibility(View.VISIBLE);
        mScheduleReminders.setVisibility(View.VISIBLE);
        boolean sendEvent, sendGame;

        // A member value of TEAM takes the team's reminder flag; otherwise only MEMBER means on.
        // For example, an event value of "team" with the team's event flag true, plus a game value
        // of "none", gives sendEvent true and sendGame false, so the control shows "Events Only".
        if (mMembersPreference.getEventReminderPreference().equalsIgnoreCase(TEAM)) {
            sendEvent = mTeamsPreference.getRemindersSendEvent();
        } else {
            sendEvent = mMembersPreference.getEventReminderPreference().equalsIgnoreCase(MEMBER);
        }
        if (mMembersPreference.getGameReminderPreference().equalsIgnoreCase(TEAM)) {
            sendGame = mTeamsPreference.getRemindersSendGame();
        } else {
            sendGame = mMembersPreference.getGameReminderPreference().equalsIgnoreCase(MEMBER);
        }

        // Schedule Reminder options
        if (sendEvent && sendGame) {
            mScheduleReminders.setText(GAMES_AND_EVENTS);
        } else if (sendGame) {
            mScheduleReminders.setText(GAMES_ONLY);
        } else if (sendEvent) {
            mScheduleReminders.setText(EVENTS_ONLY);
        } else {
            mScheduleReminders.setText(OFF);
        }

        // Alerts & Schedule Updates checked options
        mAlertsScheduleUpdates.setVisibility(View.VISIBLE);
        mAlertsScheduleUpdates.setChecked(mMembersPreference.getMobileSendPushMessages());

        // Set manager preferences only if the user is a manager
        if (mRole.isManagerOrOwner()) {
            // The manager reminders come from two member flags directly, with no team fallback.
            // Game true and event false, for example, shows "Games Only".
            mPlayerAvailability.setVisibility(View.VISIBLE);

            if (mMembersPreference.getReminderSendManagerEvent() && mMembersPreference.getReminderSendManagerGame()) {
                mPlayerAvailability.setText(GAMES_AND_EVENTS);
            } else if (mMembersPreference.getReminderSendManagerGame()) {
                mPlayerAvailability.setText(GAMES_ONLY);
            } else if (mMembersPreference.getReminderSendManagerEvent()) {
                mPlayerAvailability.setText(EVENTS_ONLY);
            } else {
                mPlayerAvailability.setText(OFF);
            }
        } else {
            mPlayerAvailability.setVisibility(View.GONE);
        }
    }

    /**
     * Set spinner values depending on team type.
     */
    private void setSpinners() {
        // Both controls get the same option list; non-sport groups use their own array.
        if (mIsNonSportGroup) {
            mScheduleReminders.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_list_row, new ArrayList<>(Arrays.asList(getContext().getResources().getStringArray(R.array.non_sports_groups_reminders)))));
            mPlayerAvailability.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_list_row, new ArrayList<>(Arrays.asList(getContext().getResources().getStringArray(R.array.non_sports_groups_reminders)))));
        } else {
            mScheduleReminders.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_list_row, new ArrayList<>(Arrays.asList(getContext().getResources().getStringArray(R.array.reminders)))));
            mPlayerAvailability.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_list_row, new ArrayList<>(Arrays.asList(getContext().getResources().getStringArray(R.array.reminders)))));
        }
    }

    /**
     * Hides the score switch if the team has TSL score pushes off, does not track points, or is a
     * non-sport group. For example, a sport team with score pushes on but isTracksPoints false
     * still hides it.
     */
    private boolean hideScorePushPreference() {
        return !mTeamsPreference.isTslScorePushEnabled()
                || !mTeamsPreference.isTracksPoints()
                || mIsNonSportGroup;
    }

    /**
     * Only the save action is consumed; every other menu item returns false so the host can handle
     * it.
     */
    private final Toolbar.OnMenuItemClickListener mMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            boolean result = false;
            switch (item.getItemId()) {
                case R.id.action_save:
                    checkForChanges();
                    result = true;
                    break;
                default:
                    break;
            }
            return result;
        }
    };

    /**
     * The saving state is shown first. The error branch restores the content only for exceptions
     * thrown while the preferences are being gathered here.
     */
    private void checkForChanges() {
        mBaseContainer.showSaving();

        // Close without saving only if persona metadata is present and nothing changed
        try {
            // The screen closes with RESULT_CANCELED only when the metadata already holds a
            // persona and hasChanged is false. A missing persona always forces a save, and
            // updatePreferences then fills it in.
            if (!TextUtils.isEmpty(mUserMetaData.getPersona()) && !hasChanged()) {
                ((Activity) getContext()).setResult(Activity.RESULT_CANCELED);
                ((Activity) getContext()).finish();
            } else {
                updatePreferences();
            }
        } catch (Exception e) {
            Log.e(TAG, "Unable to save notification preferences " + e.getMessage());
            mBaseContainer.showContent();
            new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.global_error_severe)
                    .setPositiveButton(R.string.global_ok, null)
                    .create().show();
        }
    }

    /**
     * Gathers all preference objects and sends data to corresponding API endpoint.
     */
    private void updatePreferences() {
        // Set persona metadata if it doesn't have it
        if (TextUtils.isEmpty(mUserMetaData.getPersona())) {
            // Filling the persona here means a later visit with no edits can take the
            // close-without-saving path in checkForChanges.
            mUserMetaData.setPersona(mMe.getFullName());
        }

        // Set live preferences
        if (mPushPreference != null) {
            mPushPreference.setPushGameEventChat(mPushGameEventChats.isChecked());
            mPushPreference.setPushGameStarting(mPushGameStarting.isChecked());
            mPushPreference.setPushTeamChat(mPushTeamChats.isChecked());
            mPushPreference.setPushScore(mPushScores.isChecked());

            // The parsed map can be null, so it is created before this team's entry is put.
            // Putting the entry replaces any previous value for the same key.
            if (mUserMetaData.getPushPreferences() == null) {
                mUserMetaData.initPushPreferences();
            }
            // Replace Push Preferences for the corresponding team id, add if it doesn't exist
            mUserMetaData.getPushPreferences().put(String.valueOf(mTeamId), mPushPreference);
        }
        // Save meta object to tsl resource
        mUserTslMetadata.setMetadata(mUserMetaData.getUserMetadataAsString());

        // Commissioners never see the basic controls, so their member preferences are neither
        // changed nor sent.
        if (!mRole.isCommissioner()) {
            // Set basic preferences
            mMembersPreference.setMobileSendPushMessages(mAlertsScheduleUpdates.isChecked());

            // Schedule reminders preferences
            if (mScheduleReminders.hasChanged()) {
                // Any text other than the three named options, including OFF, stores NONE for both
                // events and games.
                if (mScheduleReminders.toString().equalsIgnoreCase(GAMES_AND_EVENTS)) {
                    mMembersPreference.setEventReminderPreference(MEMBER);
                    mMembersPreference.setGameReminderPreference(MEMBER);
                } else if (mScheduleReminders.toString().equalsIgnoreCase(GAMES_ONLY)) {
                    mMembersPreference.setGameReminderPreference(MEMBER);
                    mMembersPreference.setEventReminderPreference(NONE);
                } else if (mScheduleReminders.toString().equalsIgnoreCase(EVENTS_ONLY)) {
                    mMembersPreference.setEventReminderPreference(MEMBER);
                    mMembersPreference.setGameReminderPreference(NONE);
                } else {
                    mMembersPreference.setEventReminderPreference(NONE);
                    mMembersPreference.setGameReminderPreference(NONE);
                }
            }

            // Same mapping as above, but onto the two manager flags; any text other than the three
            // named options clears both.
            if (mPlayerAvailability.hasChanged()) {
                if (mPlayerAvailability.toString().equalsIgnoreCase(GAMES_AND_EVENTS)) {
                    mMembersPreference.setReminderSendManagerGame(true);
                    mMembersPreference.setReminderSendManagerEvent(true);
                } else if (mPlayerAvailability.toString().equalsIgnoreCase(GAMES_ONLY)) {
                    mMembersPreference.setReminderSendManagerGame(true);
                    mMembersPreference.setReminderSendManagerEvent(false);
                } else if (mPlayerAvailability.toString().equalsIgnoreCase(EVENTS_ONLY)) {
                    mMembersPreference.setReminderSendManagerGame(false);
                    mMembersPreference.setReminderSendManagerEvent(true);
                } else {
                    mMembersPreference.setReminderSendManagerGame(false);
                    mMembersPreference.setReminderSendManagerEvent(false);
                }
            }
        }

        // Save all preferences depending on role
        if (mRole.isCommissioner()) {
            saveLivePreferences();
        } else {
            saveAllPreferences();
        }
    }

    private void saveLivePreferences() {
        viewModel.saveLivePreferences(mUserTslMetadata, this::onSaveLivePreferencesSuccess);
    }

    private Unit onSaveLivePreferencesSuccess() {
        // Analytics are logged only after the save succeeds, and only for switches whose
        // hasChanged is true; the screen then closes with RESULT_OK.
        if (mPushGameEventChats.hasChanged()) {
            Analytics.INSTANCE.logEvent("Notification Preferences", mPushGameEventChats.isChecked() ? "Game Chat On" : "Game Chat Off");
        }

        if (mPushScores.hasChanged()) {
            Analytics.INSTANCE.logEvent("Notification Preferences", mPushScores.isChecked() ? "Score On" : "Score Off");
        }

        if (mPushTeamChats.hasChanged()) {
            Analytics.INSTANCE.logEvent("Notification Preferences", mPushTeamChats.isChecked() ? "Team Chat On" : "Team Chat Off");
        }

        closeActivity();

        return Unit.INSTANCE;
    }

    private void saveAllPreferences() {
        viewModel.saveAllPreferences(mUserTslMetadata, mMembersPreference, this::onSaveAllPreferencesSuccess);
    }

    private Unit onSaveAllPreferencesSuccess() {
        // Besides the push switches, this logs the reminder controls and the alert switch. The two
        // reminder events count any text other than OFF as On.
        if (mPushGameEventChats.hasChanged()) {
            Analytics.INSTANCE.logEvent("Notification Preferences", mPushGameEventChats.isChecked() ? "Game Chat On" : "Game Chat Off");
        }

        if (mPushScores.hasChanged()) {
            Analytics.INSTANCE.logEvent("Notification Preferences", mPushScores.isChecked() ? "Score On" : "Score Off");
        }

        if (mPushTeamChats.hasChanged()) {
            Analytics.INSTANCE.logEvent("Notification Preferences", mPushTeamChats.isChecked() ? "Team Chat On" : "Team Chat Off");
        }

        if (mPlayerAvailability.hasChanged()) {
            Analytics.INSTANCE.logEvent("Notification Preferences", mPlayerAvailability.toString().equalsIgnoreCase(OFF) ? "Player Availability Off" : "Player Availability On");
        }

        if (mScheduleReminders.hasChanged()) {
            Analytics.INSTANCE.logEvent("Notification Preferences", mScheduleReminders.toString().equalsIgnoreCase(OFF) ? "Schedule Reminders Off" : "Schedule Reminders On");
        }

        if (mAlertsScheduleUpdates.hasChanged()) {
            Analytics.INSTANCE.logEvent("Notification Preferences", mAlertsScheduleUpdates.isChecked() ? "Alert and Schedule On" : "Alert and Schedule Off");
        }

        closeActivity();

        return Unit.INSTANCE;
    }

    private void closeActivity() {
        // getContext() is null once the fragment is detached, for example when a save callback
        // arrives after the screen has gone, so nothing is finished in that case.
        Activity context = (Activity) getContext();
        if (context != null) {
            context.setResult(Activity.RESULT_OK);
            context.finish();
        }
    }


    /**
     * Check if the user metadata contains a Push Preference for the specified team
     * @param teamId (overload) {@link #hasPushPreferenceForTeam(String)}
     * @return true if the user metadata contains a push preference for the specified team
     */
    private boolean hasPushPreferenceForTeam(int teamId) {
        return hasPushPreferenceForTeam(String.valueOf(teamId));
    }

    /**
     * Check if the user metadata contains a Push Preference for the specified team
     * @param teamId team id
     * @return true if the user metadata contains a push preference for the specified team
     */
    private boolean hasPushPreferenceForTeam(String teamId) {
        // Returns false for a null or empty map, so callers can treat "no metadata" and "no entry"
        // the same way.
        if (mUserMetaData.getPushPreferences() != null && mUserMetaData.getPushPreferences().size() != 0) {
            return mUserMetaData.getPushPreferences().containsKey(teamId);
        }
        return false;
    }

    /**
     * Gets Push Preference for the specified team
     * @param teamId (overload) {@link #getPushPreferenceForTeam(String)}
     * @return PushPreference for the specified team
     */
    private PushPreference getPushPreferenceForTeam(int teamId) {
        return getPushPreferenceForTeam(String.valueOf(teamId));
    }

    /**
     * Gets Push Preference for the specified team
     * @param teamId team id
     * @return PushPreference for the specified team
     */
    private PushPreference getPushPreferenceForTeam(String teamId) {
        // Returns null when there is no entry, so callers check hasPushPreferenceForTeam first.
        if (mUserMetaData.getPushPreferences() != null && mUserMetaData.getPushPreferences().size() != 0 && mUserMetaData.getPushPreferences().containsKey(teamId)) {
            return mUserMetaData.getPushPreferences().get(teamId);
        }
        return null;
    }

    /**
     * Gson model of the stored TSL metadata JSON. The serialized names are the JSON keys, so
     * renaming a Java field keeps the stored format as long as its annotation stays.
     */
    class UserMetadata implements Serializable {
        @SerializedName("persona")
        private String persona;

        @SerializedName("profile_extra_label")
        private String profileExtraLabel;

        /**
         * Keyed by team id as a string, plus the optional "default" key. Callers still null-check
         * this map after parsing, and updatePreferences calls initPushPreferences before writing
         * to it.
         */
        @SerializedName("push_preferences")
        private HashMap<String, PushPreference> pushPreferences = new HashMap<>();

        public UserMetadata() { }

        public String getPersona() {
            return persona;
        }

        public void setPersona(String persona) {
            this.persona = persona;
        }

        public String getProfileExtraLabel() {
            return profileExtraLabel;
        }

        public void setProfileExtraLabel(String profileExtraLabel) {
            this.profileExtraLabel = profileExtraLabel;
        }

        /**
         * Creates the map only when it is null, so existing entries are never discarded.
         */
        public void initPushPreferences() {
            if (this.pushPreferences == null) {
                this.pushPreferences = new HashMap<>();
            }
        }

        public HashMap<String, PushPreference> getPushPreferences() {
            return pushPreferences;
        }

        public void setPushPreferences(HashMap<String, PushPreference> pushPreferences) {
            this.pushPreferences = pushPreferences;
        }

        /**
         * Convert HashMap of push preferences to a String
         * @return String representation of the Push Preferences
         */
        public String getPushPreferencesAsString() {
            // A null or empty map yields "" rather than "{}".
            if (pushPreferences == null || pushPreferences.size() <= 0) return "";

            try {
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();

                Type typePushPreferences = new TypeToken<HashMap<String, PushPreference>>() {}.getType();
                return gson.toJson(pushPreferences, typePushPreferences);
            } catch (Exception e) {
                Log.d(TAG, "Unable to parse Live push preferences " + e.getMessage());
                return "";
            }
        }

        /**
         * Convert UserMetadata object into a String
         * @return String representation of the UserMetadata
         */
        public String getUserMetadataAsString() {
            // On a serialization failure this returns "", and updatePreferences stores that as the
            // metadata; on the next load prepare parses it to null and starts from an empty
            // UserMetadata.
            String meta = "";
            try {
                Gson gson = new GsonBuilder()
                        .enableComplexMapKeySerialization()
                        .create();
                Type typeUserMeta= new TypeToken<UserMetadata>() {}.getType();
                meta = gson.toJson(this, typeUserMeta);
            } catch (Exception e) {
                Log.d(TAG, "Unable to return to string " + e.getMessage());
            }
            return meta;
        }
    }

    /**
     * One team's push settings as stored in the metadata JSON; the JSON keys differ from the field
     * names, for example the team-chat flag is stored as "locker_room".
     */
    class PushPreference implements Serializable {
        @SerializedName("media")
        private boolean media;

        @SerializedName("score")
        private boolean pushScore;

        @SerializedName("game_starting")
        private boolean pushGameStarting;

        @SerializedName("locker_room")
        private boolean pushTeamChat;

        @SerializedName("chat")
        private boolean pushGameEventChat;

        @SerializedName("score_frequency")
        private int scoreFrequency;

        /**
         * transient keeps this flag out of Gson's JSON. It exists only to record whether the
         * parsed entry contained a media key.
         */
        private transient boolean hasMediaPreference;

        public PushPreference() { }

        public boolean getPushGameEventChat() { return pushGameEventChat; }

        public boolean getPushGameStarting() { return pushGameStarting; }

        public boolean getMedia() {
            return media;
        }

        public void setMedia(boolean media) {
            this.media = media;
        }

        public void setHasMediaPreference(boolean hasMediaPreference) {
            this.hasMediaPreference = hasMediaPreference;
        }

        public boolean getHasMediaPreference() {
            return hasMediaPreference;
        }

        public boolean getPushTeamChat() {
            return pushTeamChat;
        }

        public boolean getPushScore() {
            return pushScore;
        }

        public void setPushGameEventChat(boolean pushGameEventChat) { this.pushGameEventChat = pushGameEventChat; }

        public void setPushGameStarting(boolean pushGameStarting) { this.pushGameStarting = pushGameStarting; }

        public void setPushTeamChat(boolean pushTeamChat) { this.pushTeamChat = pushTeamChat; }

        public void setPushScore(boolean pushScore) { this.pushScore = pushScore; }

        public int getScoreFrequency() {
            return scoreFrequency;
        }

        public void setScoreFrequency(int scoreFrequency) {
            this.scoreFrequency = scoreFrequency;
        }

    }

    /**
     * Marks each parsed entry with whether the stored JSON had a "media" key. For {"score":true}
     * the result has media true and hasMediaPreference false, which makes hasChanged return true
     * so the next save writes "media" back.
     */
    class PushPreferenceMediaDeserializer implements JsonDeserializer<PushPreference> {
        @Override
        public PushPreference deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Uses a plain Gson instead of the context, so this deserializer is not invoked again
            // for the same object.
            PushPreference pushPreference = new Gson().fromJson(json.getAsJsonObject(), PushPreference.class);
            try {
                if (json.getAsJsonObject().has("media")) {
                    pushPreference.setHasMediaPreference(true);
                } else {
                    pushPreference.setMedia(true);
                    pushPreference.setHasMediaPreference(false);
                }
            } catch(IllegalArgumentException e) {
                Log.e(TAG, "Unable to deserialize media field");
            }

            return pushPreference;
        }
    }

    /**
     * Determines if any of the fields have changed.
     *
     * @return true, if changes were made, false otherwise
     */
    @Override
    public boolean hasChanged() {
        // Without a push entry, as when live preferences are hidden, only the base class's check
        // decides.
        if (mPushPreference == null) {
            return super.hasChanged();
        }
        // An entry that came from JSON without a media key, or that was newly created, always
        // counts as changed so the save rewrites it with the media field.
        if (!mPushPreference.getHasMediaPreference()) {
            return true;
        }

        return super.hasChanged();
    }

    private boolean hasContent() {
        // mPushTeamChats is always GONE by the time init calls this, so it never makes the result
        // true.
        return mEmailNotifications.getVisibility() == View.VISIBLE ||
                mAlertsScheduleUpdates.getVisibility() == View.VISIBLE ||
                mPushScores.getVisibility() == View.VISIBLE ||
                mPushTeamChats.getVisibility() == View.VISIBLE ||
                mPushGameEventChats.getVisibility() == View.VISIBLE ||
                mPushGameStarting.getVisibility() == View.VISIBLE;
    }

    private void setEmptySlate() {
        // There is nothing to save on the empty slate, so the save action is hidden.
        Menu menu = mToolbar.getMenu();
        if(menu != null) {
            MenuItem menuItem = menu.findItem(R.id.action_save);
            if(menuItem != null) {
                menuItem.setVisible(false);
            }
        }

        mEmptySlate.setIcon("⚙");

        mBaseContainer.showEmpty();
    }
}
