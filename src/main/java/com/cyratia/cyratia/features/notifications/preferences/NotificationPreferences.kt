/*
 * Builds the notification preferences screen. Screen gets the view model, collects its uiState and
 * keeps the editable preference values in saveable MutableState holders. It hands the same holders
 * to ScreenTopBar and ScreenContent, so both read and change one shared set of values.
 * setNotificationPreferencesValues copies a NotificationPreferencesData snapshot into those
 * holders and marks them as loaded. Whether notifications are allowed at system level is read on
 * first composition and read again each time the screen resumes.
 */
package com.cyratia.cyratia.features.notifications.preferences

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.notifications.preferences.state.NotificationPreferencesData
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel.ReminderValue
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel.ReminderValue.EVENTS_ONLY
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel.ReminderValue.GAMES_AND_EVENTS
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel.ReminderValue.GAMES_ONLY
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel.ReminderValue.OFF

/**
 * The opt-ins cover pinnedScrollBehavior from Material3 and testTagsAsResourceId from Compose UI,
 * both experimental APIs used below.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
object NotificationPreferences {

    @Composable
    fun Screen(
        onClose: () -> Unit,
    ) {
        val context = LocalContext.current
        val viewModel = viewModel<NotificationPreferencesViewModel>()
        val focusManager = LocalFocusManager.current
        val interactionSource = remember { MutableInteractionSource() }
        val snackbarHostState = remember { SnackbarHostState() }
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
        // Reading value here makes Screen recompose whenever the view model emits a new
        // NotificationPreferencesData.
        val notificationPreferencesData = viewModel.uiState.collectAsState().value
        // These five holders start at OFF or false and only take real values once
        // setNotificationPreferencesValues copies them in. rememberSaveable keeps the user's
        // unsaved choices across recomposition and configuration changes.
        val scheduleRemindersValue = rememberSaveable { mutableStateOf(OFF) }
        val playerAvailabilityValue = rememberSaveable { mutableStateOf(OFF) }
        val alertScheduleChanges = rememberSaveable { mutableStateOf(false) }
        val scorePushEnabled = rememberSaveable { mutableStateOf(false) }
        val liveChatsEnabled = rememberSaveable { mutableStateOf(false) }
        // The initial value comes from the system at first composition. After the state is
        // restored it holds the saved value until the ON_RESUME effect reads the system setting
        // again.
        val isNotificationsEnabledInSystem =
            rememberSaveable { mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled()) }
        // Only setNotificationPreferencesValues sets this to true. Because it is saveable, it
        // stays true across a configuration change together with the saved choices.
        val isLoaded = rememberSaveable { mutableStateOf(false) }
        val coroutineScope = rememberCoroutineScope()
        // stringResource can only be called during composition, so these strings are resolved
        // here. They are passed down as plain strings that code running outside composition, such
        // as a coroutine, can still use.
        val saveErrorDescription =
            stringResource(R.string.push_notifications_preferences_save_error_description)
        val retryLabel = stringResource(R.string.action_retry)
        // Labels are looked up once with context.getString and kept for as long as this
        // composition lives. mapOf keeps insertion order, so iteration yields GAMES_AND_EVENTS,
        // GAMES_ONLY, EVENTS_ONLY, then OFF.
        val reminderValuesMap = remember { mutableStateOf(mapOf(GAMES_AND_EVENTS to context.getString(R.string.games_and_events), GAMES_ONLY to context.getString(R.string.games_only), EVENTS_ONLY to context.getString(R.string.events_only), OFF to context.getString(R.string.off))) }

        // Re-read the system notification setting whenever the screen resumes.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            // The user can change notification permission in system settings and then come back.
            // Resuming is the point where that change becomes visible to this screen.
            isNotificationsEnabledInSystem.value =
                NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        // testTagsAsResourceId exposes test tags as resource ids for instrumented tests.
        // nestedScroll feeds content scrolling into the top bar's pinned scroll behavior.
        Scaffold(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                ScreenTopBar(
                    notificationPreferencesData = notificationPreferencesData,
                    scrollBehavior = scrollBehavior,
                    viewModel = viewModel,
                    scheduleRemindersValue = scheduleRemindersValue,
                    playerAvailabilityValue = playerAvailabilityValue,
                    alertScheduleChanges = alertScheduleChanges,
                    scorePushEnabled = scorePushEnabled,
                    liveChatsEnabled = liveChatsEnabled,
                    onClose = onClose,
                )
            },
            snackbarHost = {
                ScreenSnackbarHost(snackbarHostState = snackbarHostState)
            },
            content = { paddingValues ->
                ScreenContent(
                    paddingValues = paddingValues,
                    notificationPreferencesData = notificationPreferencesData,
                    viewModel = viewModel,
                    scheduleRemindersValue = scheduleRemindersValue,
                    playerAvailabilityValue = playerAvailabilityValue,
                    alertScheduleChanges = alertScheduleChanges,
                    scorePushEnabled = scorePushEnabled,
                    liveChatsEnabled = liveChatsEnabled,
                    isLoaded = isLoaded,
                    onClose = onClose,
                    coroutineScope = coroutineScope,
                    saveErrorDescription = saveErrorDescription,
                    retryLabel = retryLabel,
                    interactionSource = interactionSource,
                    snackbarHostState = snackbarHostState,
                    focusManager = focusManager,
                    context = context,
                    reminderValuesMap = reminderValuesMap,
                    isNotificationsEnabledInSystem = isNotificationsEnabledInSystem,
                )
            }
        )
    }

    /**
     * Overwrites every holder with the matching field from states, which discards any local edits
     * not yet saved. For example, states with scheduleReminders = GAMES_ONLY and scorePushEnabled
     * = true leaves scheduleRemindersValue at GAMES_ONLY and scorePushEnabled at true, whatever
     * they held before.
     */
    internal fun setNotificationPreferencesValues(
        scheduleRemindersValue: MutableState<ReminderValue>,
        playerAvailabilityValue: MutableState<ReminderValue>,
        alertScheduleChanges: MutableState<Boolean>,
        scorePushEnabled: MutableState<Boolean>,
        liveChatsEnabled: MutableState<Boolean>,
        isLoaded: MutableState<Boolean>,
        states: NotificationPreferencesData
    ) {
        scheduleRemindersValue.value = states.scheduleReminders
        playerAvailabilityValue.value = states.playerAvailability
        alertScheduleChanges.value = states.alertScheduleChangesEnabled
        scorePushEnabled.value = states.scorePushEnabled
        liveChatsEnabled.value = states.liveChatsEnabled
        // Set after the five copies, so isLoaded becomes true only once every value reflects
        // states.
        isLoaded.value = true
    }
}
