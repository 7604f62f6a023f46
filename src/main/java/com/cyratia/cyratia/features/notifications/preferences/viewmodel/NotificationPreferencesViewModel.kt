/*
 * Loads a team member's notification settings, decides which sections the preferences screen
 * shows, and writes the user's changes back. The init block calls fetchData, which gathers user,
 * role, team, plan, team preferences and TSL metadata in parallel, then member preferences and the
 * non-sport flag. It passes them to createNotificationPreferencesState, which publishes Empty,
 * Loaded or Error through uiState. While building the data, the view model records the loaded
 * choices in the saved fields. updatePreferences compares the user's picks against those fields,
 * edits the shared memberPrefs, pushPreference and userTslMetadata objects, and sends them through
 * the member and user repositories.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.effect.event.consumed
import com.cyratia.cyratia.base.compose.effect.event.triggered
import com.cyratia.cyratia.core.data.repository.MemberRepository
import com.cyratia.cyratia.core.data.repository.SnapiRepository
import com.cyratia.cyratia.core.data.repository.TeamRepository
import com.cyratia.cyratia.core.data.repository.UserRepository
import com.cyratia.cyratia.core.models.DisplayResIdText
import com.cyratia.cyratia.core.models.snapi.MembersPreference
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.core.models.snapi.TeamRole
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.core.models.snapi.User
import com.cyratia.cyratia.core.models.snapi.UserTslMetadata
import com.cyratia.cyratia.core.provider.RoleProvider
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.notifications.preferences.serializable.PushPreference
import com.cyratia.cyratia.features.notifications.preferences.serializable.UserMetadata
import com.cyratia.cyratia.features.notifications.preferences.state.NotificationPreferencesData
import com.cyratia.cyratia.features.notifications.preferences.state.NotificationPreferencesState
import com.cyratia.cyratia.features.notifications.preferences.state.NotificationPreferencesState.Empty
import com.cyratia.cyratia.features.notifications.preferences.state.NotificationPreferencesState.Error
import com.cyratia.cyratia.features.notifications.preferences.state.NotificationPreferencesState.Loaded
import com.cyratia.cyratia.features.notifications.preferences.state.NotificationPreferencesState.Loading
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel.ReminderValue.EVENTS_ONLY
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel.ReminderValue.GAMES_AND_EVENTS
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel.ReminderValue.GAMES_ONLY
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel.ReminderValue.OFF
import com.cyratia.cyratia.lumberjack.Lumberjack
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Its one-shot events in Loaded (data, close, save error) are cleared by the screen through the
 * consume methods after it reacts to them.
 */
@HiltViewModel
class NotificationPreferencesViewModel @Inject constructor(
    private val appSession: AppSession,
) : ViewModel() {

    /**
     * Each repository is resolved from appSession on first access and then cached by lazy, so
     * later changes to the user or team session are not seen here.
     */
    internal val snapiRepo: SnapiRepository by lazy { appSession.snapiRepository }
    internal val teamRepo: TeamRepository by lazy { appSession.userSession().teamSession().teamRepository }
    internal val memberRepo: MemberRepository by lazy { appSession.userSession().teamSession().memberRepository }
    internal val userRepo: UserRepository by lazy { appSession.userSession().userRepository }
    internal val roleProvider: RoleProvider by lazy { RoleProvider(appSession.userSession()) }

    /**
     * Starts as Loading, the same state fetchData sets again before each fetch.
     */
    private val _uiState: MutableStateFlow<NotificationPreferencesState> =
        MutableStateFlow(NotificationPreferencesState.Loading)
    val uiState: StateFlow<NotificationPreferencesState> = _uiState

    /**
     * Reading any lateinit field before it is assigned throws. fetchData assigns team, user, role,
     * memberPrefs and userTslMetadata. pushPreference and userMetaData are set only when
     * createNotificationPreferencesData runs, which does not happen on the Empty path.
     */
    internal lateinit var team: Team
    private lateinit var user: User
    internal lateinit var role: TeamRole
    internal lateinit var memberPrefs: MembersPreference
    internal lateinit var userTslMetadata: UserTslMetadata
    private lateinit var pushPreference: PushPreference
    private lateinit var userMetaData: UserMetadata
    /**
     * These fields hold the values shown at load time. They are assigned only in
     * createNotificationPreferencesData, and updatePreferences uses them to detect unchanged
     * input.
     */
    private var savedAlertScheduleChangesNotificationsEnabled: Boolean = false
    private var savedScoreNotificationsEnabled: Boolean = false
    private var savedLiveChatsNotificationsEnabled: Boolean = false
    private var savedScheduleRemindersSelection: ReminderValue = OFF
    private var savedPlayerAvailabilitySelection: ReminderValue = OFF

    fun fetchData() {
        viewModelScope.launch {
            try {
                _uiState.value = Loading
                // coroutineScope ties every async below to this block, so one failed request
                // cancels the others and rethrows into the catch, which logs and sets Error.
                coroutineScope {

                // All six requests start at once. The await order below only decides where this
                // coroutine waits, not the order in which the requests run.
                val userAsync = this.async { fetchUser() }
                val roleAsync = this.async { fetchRole() }
                val teamAsync = this.async { fetchTeam() }
                val planAsync = this.async { fetchPlan() }
                val teamPrefsAsync = this.async { fetchTeamPrefs() }
                val userTslMetadataAsync = this.async { fetchUserTslMetadata() }

                val plan = planAsync.await()

                // need to know if team has tsl to know whether or not to show
                // tsl switches
                val teamPrefs = teamPrefsAsync.await()

                // the metadata is needed to get user preference around maybe
                // showing live notifications
                userTslMetadata = userTslMetadataAsync.await()

                // need to know if user is a manager or owner to know whether or not
                // to show the manager preference row
                role = roleAsync.await()

                // needed for non sports orgs show reminder options
                team = teamAsync.await()

                // needed for the persona when saving
                user = userAsync.await()

                // get the rest of the data we need
                val memberPrefsAsync = this.async { fetchMemberPrefs() }
                // These two requests start only after all six above have been awaited.
                val isNonSportOrgAsync = this.async {
                    fetchIsNonSportOrg()
                }

                memberPrefs = memberPrefsAsync.await()
                val isNonSportOrg = isNonSportOrgAsync.await()

                // The role, userTslMetadata and memberPrefs passed here are the same objects
                // stored in the fields, so later edits in updatePreferences change what this state
                // was built from.
                createNotificationPreferencesState(
                    plan,
                    role,
                    teamPrefs,
                    userTslMetadata,
                    memberPrefs,
                    isNonSportOrg
                )
                }
            } catch (throwable: Throwable) {
                Lumberjack().log(
                    "Error loading data.",
                    throwable,
                    NotificationPreferencesViewModel::class.simpleName
                )
                _uiState.value = Error
            }
        }
    }

    private fun createNotificationPreferencesState(
        plan: Plan,
        role: TeamRole,
        teamPrefs: TeamsPreference,
        userTslMetadata: UserTslMetadata,
        memberPrefs: MembersPreference,
        isNonSportOrg: Boolean
    ) {
        // Non-sport organisations get only OFF and EVENTS_ONLY. Every other team gets all four
        // choices.
        val reminderOptions = if (isNonSportOrg) {
            listOf(
                OFF,
                EVENTS_ONLY
            )
        } else {
            listOf(
                OFF,
                GAMES_AND_EVENTS,
                GAMES_ONLY,
                EVENTS_ONLY
            )
        }

        // The plan check ignores case, so "FREE" and "Free" also hide restricted content. A
        // commissioner never sees it either.
        val showRestrictedContent =
            !(plan.planType.equals(PLAN_VALUE_FREE, true) || role.isCommissioner)
        val hasChatOrTsl = teamPrefs.isTeamChatEnabled || teamPrefs.isTslEnabled
        val hasScoreTracking = teamPrefs.isTslScorePushEnabled && teamPrefs.isTracksPoints
        // Example: chat on, TSL off, score push and point tracking on, plan has TSL. A sport team
        // gets both the score and live chat sections. A non-sport team gets only live chat.
        val displayScoreNotificationsSection =
            hasChatOrTsl && hasScoreTracking && !isNonSportOrg && plan.hasTsl
        val displayLiveChatNotificationsSection = hasChatOrTsl && plan.hasTsl

        // When no section would show, the state becomes Empty and no preference data is built.
        if (!showRestrictedContent && !displayScoreNotificationsSection && !displayLiveChatNotificationsSection) {
            _uiState.value = Empty
            return
        }

        val data = createNotificationPreferencesData(
            memberPrefs,
            teamPrefs,
            userTslMetadata
        )

        // reminderOptions and showRestrictedContent each fill two positions in Loaded. The loaded
        // data goes out wrapped in triggered so the screen can seed its controls once.
        _uiState.value =
            Loaded(
                showRestrictedContent,
                reminderOptions,
                role.isManagerOrOwner,
                reminderOptions,
                showRestrictedContent,
                displayScoreNotificationsSection,
                displayLiveChatNotificationsSection,
                DisplayResIdText(if (isNonSportOrg) R.string.notification_preferences_live_event_messages_only else R.string.notification_preferences_live_game_event_messages),
                false,
                triggered(data),
            )
    }

    private fun createNotificationPreferencesData(
        memberPrefs: MembersPreference,
        teamPrefs: TeamsPreference,
        userTslMetadata: UserTslMetadata
    ): NotificationPreferencesData {
        // reminders stay off unless the team or member preference turns them on
        var sendEventRemindersEnabled = false
        var sendGameRemindersEnabled = false

        // For event reminders, "team" (any case) follows the team's own flag and "member" turns
        // them on. Any other value, such as "none", leaves them off.
        if (memberPrefs.eventReminderPreference.equals(
                MEMBER_PREFS_VALUE_TEAM,
                true
            )
        ) {
            sendEventRemindersEnabled = teamPrefs.remindersSendEvent
        } else if (memberPrefs.eventReminderPreference.equals(
                MEMBER_PREFS_VALUE_MEMBER,
                true
            )
        ) {
            sendEventRemindersEnabled = true
        }

        // Game reminders follow the same rule, using the team's game flag.
        if (memberPrefs.gameReminderPreference.equals(
                MEMBER_PREFS_VALUE_TEAM,
                true
            )
        ) {
            sendGameRemindersEnabled = teamPrefs.remindersSendGame
        } else if (memberPrefs.gameReminderPreference.equals(
                MEMBER_PREFS_VALUE_MEMBER,
                true
            )
        ) {
            sendGameRemindersEnabled = true
        }

        // The two flags fold into one choice. Example: events on and games off gives EVENTS_ONLY,
        // and both off gives OFF.
        savedScheduleRemindersSelection = if (sendEventRemindersEnabled && sendGameRemindersEnabled) {
            GAMES_AND_EVENTS
        } else if (sendGameRemindersEnabled) {
            GAMES_ONLY
        } else if (sendEventRemindersEnabled) {
            EVENTS_ONLY
        } else {
            OFF
        }

        // Manager availability alerts come straight from the two member flags, which fold the same
        // way as the reminders.
        savedPlayerAvailabilitySelection = if (memberPrefs.reminderSendManagerEvent && memberPrefs.reminderSendManagerGame) {
            GAMES_AND_EVENTS
        } else if (memberPrefs.reminderSendManagerGame) {
            GAMES_ONLY
        } else if (memberPrefs.reminderSendManagerEvent) {
            EVENTS_ONLY
        } else {
            OFF
        }

        // If the metadata cannot be parsed into a UserMetadata, an empty one is used, so the
        // lookups below still have an object to work with.
        userMetaData = UserMetadata.getUserMetaDataFromJson(userTslMetadata) ?: UserMetadata()
        // Looks first for an entry under this team's id, then under the "default" key, and
        // otherwise uses a new PushPreference.
        pushPreference =
            userMetaData.pushPreferences?.get(team.id) ?: userMetaData.pushPreferences?.get(
                PUSH_PREFS_KEY_DEFAULT
            )
                    ?: PushPreference()

        // Alerts for schedule changes come from the member preference. Score and live chat come
        // from the push preference found above.
        savedAlertScheduleChangesNotificationsEnabled = memberPrefs.mobileSendPushMessages
        savedScoreNotificationsEnabled = pushPreference.pushScore
        savedLiveChatsNotificationsEnabled = pushPreference.pushGameEventChat

        return NotificationPreferencesData(
            savedScheduleRemindersSelection,
            savedPlayerAvailabilitySelection,
            savedAlertScheduleChangesNotificationsEnabled,
            savedScoreNotificationsEnabled,
            savedLiveChatsNotificationsEnabled
        )
    }

    /**
     * Requires fetchData to have finished with Loaded, since it reads the lateinit fields and
     * casts uiState to Loaded.
     */
    fun updatePreferences(
        scheduleRemindersSelection: ReminderValue,
        playerAvailabilitySelection: ReminderValue,
        alertScheduleChangesNotificationsEnabled: Boolean,
        scoreNotificationsEnabled: Boolean,
        liveChatNotificationsEnabled: Boolean,
    ) {
        viewModelScope.launch {
            try {
                // A missing persona is filled from the user's full name. This branch skips the
                // no-change check, so a save always goes out in that case.
                if (userMetaData.persona.isNullOrEmpty()) {
                    userMetaData.persona = user.fullName
                } else if (scheduleRemindersSelection == savedScheduleRemindersSelection &&
                    playerAvailabilitySelection == savedPlayerAvailabilitySelection &&
                    alertScheduleChangesNotificationsEnabled == savedAlertScheduleChangesNotificationsEnabled &&
                    scoreNotificationsEnabled == savedScoreNotificationsEnabled &&
                    liveChatNotificationsEnabled == savedLiveChatsNotificationsEnabled
                ) {
                    // nothing changed since the last save
                    _uiState.value = (_uiState.value as Loaded).copy( closeNotificationPreferencesEvent = triggered)
                    return@launch
                }

                // The Loaded cast covers this point and the success and failure copies below.
                // isSaving is reset to false only in the catch.
                _uiState.value = (_uiState.value as Loaded).copy(isSaving = true)

                // Only the push preference object is edited here. It reaches the stored metadata
                // through the map entry written below.
                pushPreference.pushGameEventChat = liveChatNotificationsEnabled
                pushPreference.pushScore = scoreNotificationsEnabled

                // initPushPreferences must create the map, because the next line dereferences it
                // with !!.
                if (userMetaData.pushPreferences == null) {
                    userMetaData.initPushPreferences()
                }
                // The entry is always written under the team id, even when the loaded values came
                // from the "default" entry.
                userMetaData.pushPreferences!![team.id] = pushPreference
                // The edited metadata is serialised back into the string that updateTslMetadata
                // sends.
                userTslMetadata.metadata = userMetaData.userMetadataAsString

                // Commissioners skip every member preference change. The request below also skips
                // sending them, so only the TSL metadata is saved for them.
                if (!role.isCommissioner) {
                    memberPrefs.mobileSendPushMessages = alertScheduleChangesNotificationsEnabled

                    // Reminder strings are rewritten only when the selection changed. An untouched
                    // "team" value therefore survives, instead of being replaced by "member".
                    if (scheduleRemindersSelection != savedScheduleRemindersSelection) {
                        // event and game reminder preferences
                        val reminderPrefs = when (scheduleRemindersSelection) {
                            // Each pair is (event, game). Example: GAMES_ONLY stores event "none"
                            // and game "member".
                            GAMES_AND_EVENTS -> Pair(
                                MEMBER_PREFS_VALUE_MEMBER,
                                MEMBER_PREFS_VALUE_MEMBER
                            )

                            GAMES_ONLY -> Pair(
                                REMINDER_API_VALUE_NONE,
                                MEMBER_PREFS_VALUE_MEMBER
                            )

                            EVENTS_ONLY -> Pair(
                                MEMBER_PREFS_VALUE_MEMBER,
                                REMINDER_API_VALUE_NONE
                            )

                            OFF -> Pair(
                                REMINDER_API_VALUE_NONE,
                                REMINDER_API_VALUE_NONE
                            )
                        }

                        memberPrefs.eventReminderPreference = reminderPrefs.first
                        memberPrefs.gameReminderPreference = reminderPrefs.second
                    }

                    if (playerAvailabilitySelection != savedPlayerAvailabilitySelection) {
                        // manager alert preferences for games and events
                        val managerAlertPrefs = when (playerAvailabilitySelection) {
                            // Unlike the reminder pairs, each pair here is (game, event). Example:
                            // GAMES_ONLY sets the manager game flag true and the event flag false.
                            GAMES_AND_EVENTS -> Pair(
                                true,
                                true
                            )

                            GAMES_ONLY -> Pair(
                                true,
                                false
                            )

                            EVENTS_ONLY -> Pair(
                                false,
                                true
                            )

                            OFF -> Pair(
                                false,
                                false
                            )
                        }

                        memberPrefs.reminderSendManagerGame = managerAlertPrefs.first
                        memberPrefs.reminderSendManagerEvent = managerAlertPrefs.second
                    }
                }

                // Both writes run concurrently. A failure in either is rethrown into the catch,
                // which shows the save error.
                coroutineScope {
                awaitAll(
                    async {
                        // For commissioners this async finishes without making a request.
                        if (!role.isCommissioner) {
                            memberRepo.updateMemberPreferences(memberPrefs)
                        }
                    },
                    async { userRepo.updateTslMetadata(userTslMetadata) }
                )
                }

                // The close event fires only after both writes succeed. The saved fields keep
                // their load-time values.
                _uiState.value = (_uiState.value as Loaded).copy(
                    closeNotificationPreferencesEvent = triggered
                )
            } catch (error: Throwable) {
                Lumberjack().log(
                    "Error updating notification preferences.",
                    error,
                    NotificationPreferencesViewModel::class.simpleName
                )

                // The persona is cleared after a failed save, so the next attempt takes the
                // persona branch and saves even if nothing changed.
                userMetaData.persona = null

                // isSaving is turned off and the save error event fires, so the screen stays open
                // with the user's choices.
                _uiState.value = (_uiState.value as Loaded).copy(
                    isSaving = false,
                    showNotificationPreferencesSaveErrorEvent = triggered
                )
            }
        }
    }

    /**
     * Does nothing unless the state is Loaded, so a call during Loading, Empty or Error has no
     * effect.
     */
    fun consumeNotificationPreferencesDataEvent() {
        if (_uiState.value is Loaded) {
            val updated = (_uiState.value as Loaded)
                .copy(notificationPreferencesDataEvent = consumed())

            _uiState.value = updated
        }
    }

    /**
     * Clears the close event after the screen has acted on it, so the event is not handled twice.
     */
    fun consumeCloseNotificationPreferencesEvent() {
        if (_uiState.value is Loaded) {
            val updated = (_uiState.value as Loaded).copy(closeNotificationPreferencesEvent = consumed)
            _uiState.value = updated
        }
    }

    /**
     * Clears the save error event after it has been shown, so the error does not reappear when the
     * state is collected again.
     */
    fun consumeShowNotificationPreferencesSaveErrorEvent() {
        if (_uiState.value is Loaded) {
            val updated = (_uiState.value as Loaded).copy(showNotificationPreferencesSaveErrorEvent = consumed)
            _uiState.value = updated
        }
    }

    /**
     * Placed after all property initializers, so _uiState and the saved fields already exist when
     * fetchData starts.
     */
    init {
        fetchData()
    }

    /**
     * The same four values serve both the schedule reminder choice and the manager availability
     * choice.
     */
    enum class ReminderValue{
        GAMES_AND_EVENTS,
        GAMES_ONLY,
        EVENTS_ONLY,
        OFF
    }

    /**
     * "member" and "team" are the member preference strings compared above. "none" is what
     * updatePreferences writes to turn a reminder off.
     */
    companion object {
        const val MEMBER_PREFS_VALUE_MEMBER = "member"
        const val MEMBER_PREFS_VALUE_TEAM = "team"
        const val REMINDER_API_VALUE_MEMBER = "member"
        const val REMINDER_API_VALUE_NONE = "none"
        /**
         * Compared ignoring case against the plan type.
         */
        const val PLAN_VALUE_FREE = "free"
        /**
         * Key of the fallback push preference entry used when no entry exists for the team id.
         */
        const val PUSH_PREFS_KEY_DEFAULT = "default"
    }
}
