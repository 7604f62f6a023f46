/*
 * Supplies the top bar, the snackbar host and the body of the notification preferences screen, all
 * fed by the same MutableStates that the caller holds. The top bar's save action and the body's
 * snackbar retry both read those states at tap time and pass them to updatePreferences in the same
 * order. ScreenContent builds a new NotificationPreferencesScreenBody on each recomposition and
 * calls it at once with the padding, so the body keeps no state of its own between recompositions.
 */
package com.cyratia.cyratia.features.notifications.preferences

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import com.cyratia.cyratia.R
import com.cyratia.cyratia.features.notifications.preferences.state.NotificationPreferencesState
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel.ReminderValue
import com.cyratia.ui.component.Action
import com.cyratia.ui.component.ContextualTopAppBar
import com.cyratia.ui.component.NavigationIconType
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope

/**
 * This one string serves as both the action id and its name, and the tap handler compares the
 * reported name with the same constant, so all three stay in step.
 */
private const val ACTION_SAVE = "action_save"

/**
 * Close on the left, and once the preferences have loaded, a save action that sends the edited
 * values to the view model. The save action is left out while a save is running.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ScreenTopBar(
    notificationPreferencesData: NotificationPreferencesState,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: NotificationPreferencesViewModel,
    scheduleRemindersValue: MutableState<ReminderValue>,
    playerAvailabilityValue: MutableState<ReminderValue>,
    alertScheduleChanges: MutableState<Boolean>,
    scorePushEnabled: MutableState<Boolean>,
    liveChatsEnabled: MutableState<Boolean>,
    onClose: () -> Unit,
) {
    // Saving is allowed only in Loaded while isSaving is false, so Loading, Empty and Error all
    // give false. The smart cast from the is check is what lets isSaving be read here.
    val canSave = notificationPreferencesData is NotificationPreferencesState.Loaded &&
        !notificationPreferencesData.isSaving
    ContextualTopAppBar(
        title = stringResource(R.string.overflow_notification_preferences),
        navigationIconType = NavigationIconType.CLOSE,
        onNavigationIconClick = onClose,
        primaryActions = if (canSave) {
            // The list holds a single save action with the check icon.
            persistentListOf(
                Action(
                    id = ACTION_SAVE,
                    name = ACTION_SAVE,
                    iconDrawableResourceId = R.drawable.ic_check_black_24dp
                )
            )
        } else {
            // With canSave false the bar is given null instead of a list, so no save action is
            // passed to it.
            null
        },
        onActionClick = { actionName ->
            if (actionName == ACTION_SAVE) {
                // The five values are read at the moment of the tap, in the same order as the
                // snackbar retry in the body: reminders, availability, schedule alerts, score
                // push, live chats. Any other action name is ignored.
                viewModel.updatePreferences(
                    scheduleRemindersValue.value,
                    playerAvailabilityValue.value,
                    alertScheduleChanges.value,
                    scorePushEnabled.value,
                    liveChatsEnabled.value,
                )
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

/**
 * A thin wrapper that lets the screen place the host whose state the body also uses for its
 * save-error snackbar.
 */
@Composable
internal fun ScreenSnackbarHost(snackbarHostState: SnackbarHostState) {
    SnackbarHost(hostState = snackbarHostState)
}

/**
 * The body of the screen, drawn by [NotificationPreferencesScreenBody] with the editable values of
 * the caller.
 */
@Composable
internal fun ScreenContent(
    paddingValues: PaddingValues,
    notificationPreferencesData: NotificationPreferencesState,
    viewModel: NotificationPreferencesViewModel,
    scheduleRemindersValue: MutableState<ReminderValue>,
    playerAvailabilityValue: MutableState<ReminderValue>,
    alertScheduleChanges: MutableState<Boolean>,
    scorePushEnabled: MutableState<Boolean>,
    liveChatsEnabled: MutableState<Boolean>,
    isLoaded: MutableState<Boolean>,
    onClose: () -> Unit,
    coroutineScope: CoroutineScope,
    saveErrorDescription: String,
    retryLabel: String,
    interactionSource: MutableInteractionSource,
    snackbarHostState: SnackbarHostState,
    focusManager: FocusManager,
    context: Context,
    reminderValuesMap: MutableState<Map<ReminderValue, String>>,
    isNotificationsEnabledInSystem: MutableState<Boolean>,
) {
    // The names change on the way in: isLoaded becomes settingDataComplete, retryLabel becomes the
    // snackbar action label and isNotificationsEnabledInSystem becomes notificationEnabled. The
    // new instance is invoked right away with paddingValues.
    NotificationPreferencesScreenBody(
        uiState = notificationPreferencesData,
        vm = viewModel,
        scheduleRemindersValue = scheduleRemindersValue,
        playerAvailabilityValue = playerAvailabilityValue,
        alertScheduleChangesValue = alertScheduleChanges,
        liveGameUpdatesValue = scorePushEnabled,
        liveGameEventChatsValue = liveChatsEnabled,
        settingDataComplete = isLoaded,
        onClose = onClose,
        coroutineScope = coroutineScope,
        saveErrorSnackbarDescription = saveErrorDescription,
        saveErrorSnackbarActionLabel = retryLabel,
        interactionSource = interactionSource,
        snackbarHostState = snackbarHostState,
        focusManager = focusManager,
        context = context,
        reminderValueMap = reminderValuesMap,
        notificationEnabled = isNotificationsEnabledInSystem,
    )(paddingValues)
}
