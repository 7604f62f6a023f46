/*
 * Renders the notification preferences screen as a Compose body that switches between loading,
 * loaded, empty and error layouts based on the state passed in. In the loaded case, one-shot
 * events from the view model seed the caller-owned editable values, close the screen, or show a
 * save-error snackbar whose action retries the save. The form stays hidden until the data event
 * has seeded those values, then shows reminder menus and push switches that write only to the
 * shared MutableState holders. A saving overlay blocks input while the view model reports a save
 * in progress.
 */
package com.cyratia.cyratia.features.notifications.preferences

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.compose.component.EmptyStateContent
import com.cyratia.cyratia.base.compose.effect.event.EventEffect
import com.cyratia.cyratia.base.extensions.launchNotificationSettings
import com.cyratia.cyratia.features.notifications.preferences.state.NotificationPreferencesState
import com.cyratia.cyratia.features.notifications.preferences.viewmodel.NotificationPreferencesViewModel
import com.cyratia.ui.component.Banner
import com.cyratia.ui.component.OutlinedTextFieldMenu
import com.cyratia.ui.component.SwitchRow
import com.cyratia.ui.model.BannerSentiment
import com.cyratia.ui.modifier.debounceClickable
import com.cyratia.ui.theme.Spacing
import com.cyratia.ui.theme.TSColors
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the composable function type taking PaddingValues, so an instance can be passed
 * straight as a Scaffold content lambda. All editable values are MutableState holders owned by the
 * caller: this class reads and writes them but never creates them, so they survive as long as the
 * caller remembers them. The snackbar message and action label arrive as plain strings because
 * showSnackbar runs inside a coroutine, where the composable stringResource cannot be called.
 */
internal class NotificationPreferencesScreenBody(
    private val uiState: NotificationPreferencesState,
    private val vm: NotificationPreferencesViewModel,
    private val scheduleRemindersValue: MutableState<NotificationPreferencesViewModel.ReminderValue>,
    private val playerAvailabilityValue: MutableState<NotificationPreferencesViewModel.ReminderValue>,
    private val alertScheduleChangesValue: MutableState<Boolean>,
    private val liveGameUpdatesValue: MutableState<Boolean>,
    private val liveGameEventChatsValue: MutableState<Boolean>,
    private val settingDataComplete: MutableState<Boolean>,
    private val onClose: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val saveErrorSnackbarDescription: String,
    private val saveErrorSnackbarActionLabel: String,
    private val interactionSource: MutableInteractionSource,
    private val snackbarHostState: SnackbarHostState,
    private val focusManager: FocusManager,
    private val context: Context,
    private val reminderValueMap: MutableState<Map<NotificationPreferencesViewModel.ReminderValue, String>>,
    private val notificationEnabled: MutableState<Boolean>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(contentPadding: PaddingValues) {
        // Applies the scaffold's content padding first, so every state layout, including the
        // saving overlay, sits inside the area left free by the bars.
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Binding uiState to a local gives the Loaded branch a smart-cast value whose event
            // and visibility fields can be read directly.
            when (val state = uiState) {
                NotificationPreferencesState.Loading -> {
                    // Loading fills the whole area with the background colour and centres a
                    // spinner; no form or overlay is drawn in this state.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.colorScheme.background),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        CircularProgressIndicator(Modifier.align(Alignment.Center))
                    }
                }

                is NotificationPreferencesState.Loaded -> {
                    // The event's payload seeds all five editable values at once; the matching
                    // consume method on the view model is passed as onConsumed. Note that the live
                    // game updates switch is seeded from scorePushEnabled and the chat switch from
                    // liveChatsEnabled.
                    EventEffect(
                        event = state.notificationPreferencesDataEvent,
                        onConsumed = vm::consumeNotificationPreferencesDataEvent,
                    ) { data ->
                        // Seed the editable values from the loaded preferences
                        scheduleRemindersValue.value = data.scheduleReminders
                        playerAvailabilityValue.value = data.playerAvailability
                        alertScheduleChangesValue.value = data.alertScheduleChangesEnabled
                        liveGameUpdatesValue.value = data.scorePushEnabled
                        liveGameEventChatsValue.value = data.liveChatsEnabled
                        // Raised only after the five values are written, so when the form at the
                        // settingDataComplete check first appears it shows the loaded preferences
                        // rather than the caller's initial defaults. Until then the Loaded branch
                        // draws no form at all.
                        settingDataComplete.value = true
                    }

                    // A close event only calls the caller's onClose; what closing means (popping
                    // the screen, finishing an activity) is decided by the caller.
                    EventEffect(
                        event = state.closeNotificationPreferencesEvent,
                        onConsumed = vm::consumeCloseNotificationPreferencesEvent,
                    ) {
                        onClose()
                    }

                    EventEffect(
                        event = state.showNotificationPreferencesSaveErrorEvent,
                        onConsumed = vm::consumeShowNotificationPreferencesSaveErrorEvent,
                    ) {
                        // showSnackbar suspends until the snackbar is dismissed or its action is
                        // tapped, so it must run in a coroutine; the caller's scope is used so the
                        // wait is not tied to this event block.
                        coroutineScope.launch {
                            val result =
                                snackbarHostState.showSnackbar(
                                    message = saveErrorSnackbarDescription,
                                    actionLabel = saveErrorSnackbarActionLabel,
                                )
                            // Retry saving the current values when the action is tapped
                            if (result == SnackbarResult.ActionPerformed) {
                                // The retry reads the MutableState values at the moment the action
                                // is tapped, so any edits made while the snackbar was visible are
                                // included. Arguments go in the order schedule reminders, player
                                // availability, schedule-change alerts, live updates, live chats.
                                vm.updatePreferences(
                                    scheduleRemindersValue.value,
                                    playerAvailabilityValue.value,
                                    alertScheduleChangesValue.value,
                                    liveGameUpdatesValue.value,
                                    liveGameEventChatsValue.value,
                                )
                            }
                        }
                    }

                    // This flag gates the whole form; with it false the Loaded state shows only
                    // the saving overlay, if one is active.
                    if (settingDataComplete.value) {
                        // rememberScrollState keeps the scroll offset across recompositions, so
                        // toggling a switch does not jump the list back to the top.
                        Column(
                            modifier =
                                Modifier
                                    .padding(Spacing.spacing2)
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The whole email section, including both reminder menus and its
                            // trailing spacer, is skipped when the state says email notifications
                            // are not shown.
                            if (state.showEmailNotifications) {
                                // Email Notifications Section
                                Text(
                                    text = stringResource(R.string.notification_preferences_email_notifications),
                                    style = MaterialTheme.typography.titleMedium,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                )

                                Spacer(modifier = Modifier.height(Spacing.spacing1))

                                // Menu items are labels looked up in reminderValueMap, and any
                                // value without a label shows as an empty string. On selection,
                                // the chosen label is mapped back to a key by searching the map's
                                // entries. For example, if both OFF and a second value had the
                                // label "Never", lastOrNull returns whichever of them comes later
                                // in the map's iteration order. A label with no matching entry
                                // falls back to ReminderValue.OFF.
                                OutlinedTextFieldMenu(
                                    label = stringResource(id = R.string.notification_preferences_schedule_reminders),
                                    items =
                                        state.scheduleRemindersMenuValues.map { reminderValueMap.value[it] ?: "" }.toImmutableList(),
                                    selectedItem = reminderValueMap.value[scheduleRemindersValue.value] ?: "",
                                    onItemSelected = { selectedValue ->
                                        val value =
                                            reminderValueMap.value.entries.lastOrNull { it.value == selectedValue }?.key
                                                ?: NotificationPreferencesViewModel.ReminderValue.OFF
                                        scheduleRemindersValue.value = value
                                        focusManager.clearFocus()
                                    },
                                    modifier = Modifier.fillMaxWidth(),
                                    enabled = true,
                                    onClick = {
                                        focusManager.clearFocus()
                                    },
                                )

                                // The player availability menu is shown only inside the email
                                // section and only when the state also sets
                                // playerAvailabilityVisible.
                                if (state.playerAvailabilityVisible) {
                                    Spacer(modifier = Modifier.height(Spacing.spacing1))

                                    // This menu reuses scheduleRemindersMenuValues as its item
                                    // list, so it offers the same options as the schedule
                                    // reminders menu. Its selection writes only
                                    // playerAvailabilityValue.
                                    OutlinedTextFieldMenu(
                                        label = stringResource(id = R.string.notification_preferences_player_availability),
                                        items =
                                            state.scheduleRemindersMenuValues.map { reminderValueMap.value[it] ?: "" }.toImmutableList(),
                                        selectedItem = reminderValueMap.value[playerAvailabilityValue.value] ?: "",
                                        onItemSelected = { selectedValue ->
                                            val value =
                                                reminderValueMap.value.entries.lastOrNull { it.value == selectedValue }?.key
                                                    ?: NotificationPreferencesViewModel.ReminderValue.OFF
                                            playerAvailabilityValue.value = value
                                            focusManager.clearFocus()
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                        enabled = true,
                                        onClick = {
                                            focusManager.clearFocus()
                                        },
                                    )
                                }

                                // The larger spacer separates the email section from the mobile
                                // section heading; when the email section is hidden, the mobile
                                // heading sits directly at the top.
                                Spacer(modifier = Modifier.height(Spacing.spacing4))
                            }

                            // Mobile Notifications Section
                            Text(
                                text = stringResource(R.string.notification_preferences_mobile_notifications),
                                style = MaterialTheme.typography.titleMedium,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                            )

                            // notificationEnabled picks between the editable push switches and a
                            // warning banner that links to system settings, so the switches are
                            // never shown while this flag is false.
                            if (notificationEnabled.value) {
                                Spacer(modifier = Modifier.height(Spacing.spacing2))

                                // spacedBy puts the half-step gap only between visible rows; if
                                // all three visibility flags are false, this column is empty.
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(Spacing.spacing0_5),
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Each switch writes only its local MutableState; nothing here
                                    // calls the view model. In this file the only save request is
                                    // the snackbar retry, which sends these same holders' current
                                    // values.
                                    if (state.showAlertScheduleChangesPreference) {
                                        SwitchRow(
                                            title = stringResource(R.string.notification_preferences_alerts_schedule_updates),
                                            checked = alertScheduleChangesValue.value,
                                            enabled = true,
                                            onCheckedChange = { newValue ->
                                                alertScheduleChangesValue.value = newValue
                                            },
                                        )
                                    }

                                    // The switch labelled for live score updates is backed by
                                    // liveGameUpdatesValue, which was seeded from
                                    // scorePushEnabled.
                                    if (state.showScorePushPreference) {
                                        SwitchRow(
                                            title = stringResource(R.string.notification_preferences_live_score_updates),
                                            checked = liveGameUpdatesValue.value,
                                            enabled = true,
                                            onCheckedChange = { newValue ->
                                                liveGameUpdatesValue.value = newValue
                                            },
                                        )
                                    }

                                    // The live game event messages switch is backed by
                                    // liveGameEventChatsValue, which was seeded from
                                    // liveChatsEnabled.
                                    if (state.showLiveChatPreference) {
                                        SwitchRow(
                                            title = stringResource(R.string.notification_preferences_live_game_event_messages),
                                            checked = liveGameEventChatsValue.value,
                                            enabled = true,
                                            onCheckedChange = { newValue ->
                                                liveGameEventChatsValue.value = newValue
                                            },
                                        )
                                    }
                                }

                                Spacer(modifier = Modifier.height(Spacing.spacing1))

                                // A neutral banner with only a caption sits under the switches
                                // whenever push notifications are enabled, whatever switches are
                                // visible.
                                Banner(
                                    sentiment = BannerSentiment.Neutral,
                                    caption =
                                        stringResource(R.string.push_notifications_preferences_notice_banner_description),
                                )
                            } else {
                                Spacer(modifier = Modifier.height(Spacing.spacing1))

                                // The caption is built from three parts: the plain description,
                                // then the underlined text, then a closing full stop. The
                                // underline marks the part that reads as the link, while the tap
                                // target is the whole banner.
                                val description =
                                    buildAnnotatedString {
                                        append(
                                            stringResource(id = R.string.push_notifications_preferences_disabled_banner_description),
                                        )
                                        withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                                            append(
                                                stringResource(id = R.string.schedule_push_notification_banner_caption_underlined),
                                            )
                                        }
                                        append(".")
                                    }

                                // The click handler is attached through debounceClickable to the
                                // entire banner, not just the underlined text. It calls the
                                // launchNotificationSettings extension with the caller's Context.
                                Banner(
                                    modifier =
                                        Modifier.debounceClickable {
                                            context.launchNotificationSettings()
                                        },
                                    sentiment = BannerSentiment.Warning,
                                    title =
                                        stringResource(R.string.push_notifications_preferences_disabled_banner_title),
                                    caption = description,
                                    trailingIcon = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                                )
                            }
                        }
                    }

                    // Drawn after the form inside the same Box, so it lies on top of it. The
                    // empty, indication-free clickable takes taps over the whole area, so the form
                    // cannot be edited while a save is in progress. It uses the caller's
                    // interaction source.
                    if (state.isSaving) {
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    .clickable(
                                        indication = null,
                                        interactionSource = interactionSource,
                                        onClick = {},
                                    ),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            CircularProgressIndicator(Modifier.align(Alignment.Center))
                        }
                    }
                }

                // Empty shows a settings icon and title with no description, aligned to the top
                // centre, and offers no retry action.
                NotificationPreferencesState.Empty -> {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize(),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        EmptyStateContent(
                            icon = painterResource(id = R.drawable.ic_settings_rounded_48),
                            title = stringResource(R.string.notification_preferences_empty_title),
                            description = null,
                        )
                    }
                }

                // Error shows a centred title and description with a retry button; none of the
                // loaded form's values are touched in this state.
                NotificationPreferencesState.Error -> {
                    Column(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .padding(Spacing.spacing6),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = stringResource(R.string.stripe_setup_error_title),
                            style = MaterialTheme.typography.titleLarge,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(Spacing.spacing2))
                        Text(
                            text = stringResource(R.string.stripe_setup_error_description),
                            style =
                                MaterialTheme.typography.bodyLarge.copy(
                                    color = TSColors.neutralTextMedium,
                                ),
                            textAlign = TextAlign.Center,
                        )
                        Spacer(modifier = Modifier.height(Spacing.spacing2))
                        // Try again only calls vm.fetchData(); this body changes only when a new
                        // uiState is passed in on recomposition.
                        TextButton(onClick = { vm.fetchData() }) { Text(text = stringResource(R.string.try_again_button_title)) }
                    }
                }
            }
        }
    }
}
