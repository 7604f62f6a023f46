/*
 * Lays out the team messages screen as a Material 3 Scaffold with a top bar, a snackbar host, a
 * floating menu button and a pull-to-refresh body, with two confirmation dialogs drawn over it.
 * All state comes from the caller. The view model, the MutableStates and the flags pass unchanged
 * to the child composables, so the top bar, the body and the dialogs read and write the same
 * objects. The unmute dialog follows a plain Boolean and acts only through the view model. The
 * push-notification dialog is driven by a MutableState that it can reset itself.
 */
package com.cyratia.cyratia.features.team.screen

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TooltipState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.cyratia.cyratia.core.advertising.context.AdContext
import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationNavigation
import com.cyratia.cyratia.features.team.state.TeamMessagesState
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.navigation.Router

import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state of its own; every value is hoisted to the caller, and the function only routes
 * each one to the slot that uses it.
 */
@Composable
internal fun TeamMessagesScreenScaffold(
    showUnmuteConversationDialog: Boolean,
    vm: TeamMessagesViewModel,
    actionModeState: TeamMessagesViewModel.ActionModeState,
    router: Router,
    conversationNavigation: ConversationNavigation,
    onAccount: () -> Unit,
    notificationsEnabled: MutableState<Boolean>,
    pushNotificationAlertDialogVisible: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    hasAlerts: Boolean,
    messageStateData: TeamMessagesState,
    coroutineScope: CoroutineScope,
    pullToRefreshState: PullToRefreshState,
    isRefreshing: MutableState<Boolean>,
    adContext: AdContext?,
    selectedFilter: String,
    isConversationLoading: Boolean,
    firebaseAuthState: State<FirebaseAuthResult>,
    chatsFilter: String,
    conversationsExceptions: Boolean,
    hasDismissedPNBanner: Boolean,
    context: Context,
    tooltipState: TooltipState,
    alertsFilter: String,
    emailsFilter: String,
    postsFilter: String,
    hasDismissedPNBannerThisSession: MutableState<Boolean>,
    listState: LazyListState,
    isArchivingConversationId: String,
) {
    // notificationsEnabled, pushNotificationAlertDialogVisible, actionModeState and vm go to more
    // than one slot, so a change made in one slot is seen by the others on the next recomposition.
    Scaffold(
        topBar = {
            ScreenTopBar(
                vm = vm,
                actionModeState = actionModeState,
                router = router,
                conversationNavigation = conversationNavigation,
                onAccount = onAccount,
                notificationsEnabled = notificationsEnabled,
                pushNotificationAlertDialogVisible = pushNotificationAlertDialogVisible,
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        floatingActionButton = { MenuFabContent(vm, hasAlerts, router) },
        content = { innerPadding ->
            TeamMessagesPullToRefreshContent(
                messageStateData = messageStateData,
                coroutineScope = coroutineScope,
                paddingValues = innerPadding,
                vm = vm,
                pullToRefreshState = pullToRefreshState,
                isRefreshing = isRefreshing,
                adContext = adContext,
                selectedFilter = selectedFilter,
                hasAlerts = hasAlerts,
                router = router,
                isConversationLoading = isConversationLoading,
                firebaseAuthState = firebaseAuthState,
                chatsFilter = chatsFilter,
                conversationsExceptions = conversationsExceptions,
                hasDismissedPNBanner = hasDismissedPNBanner,
                context = context,
                tooltipState = tooltipState,
                alertsFilter = alertsFilter,
                emailsFilter = emailsFilter,
                postsFilter = postsFilter,
                notificationsEnabled = notificationsEnabled,
                hasDismissedPNBannerThisSession = hasDismissedPNBannerThisSession,
                listState = listState,
                actionModeState = actionModeState,
                isArchivingConversationId = isArchivingConversationId,
            )
        },
    )

    // The dialogs are siblings of the Scaffold, not part of its content, so they can appear
    // whatever the body is showing; both can be open at once if both flags are true.
    if (showUnmuteConversationDialog) {
        // This composable only reads showUnmuteConversationDialog. Each close path calls
        // vm.dismissUnmuteConversationDialog, and the dialog goes away only once the caller passes
        // false back in.
        AlertDialog(
            modifier = Modifier.testTag("unmute_chat_dialog"),
            onDismissRequest = { vm.dismissUnmuteConversationDialog() },
            confirmButton = {
                TextButton(
                    modifier = Modifier.testTag("unmute_chat_positive_button"),
                    onClick = {
                        actionModeState.selectedActionModeConversationData()?.conversationId?.let { chatId ->
                            vm.unmuteConversation(chatId)
                            // This runs only when a conversation is selected and has a non-null
                            // id. If not, the whole click does nothing and the dialog stays open
                            // until Cancel or an outside dismiss.
                            vm.stopMessagesActionMode()
                            // The dialog is dismissed only after the unmute and the action-mode
                            // change have both been requested.
                            vm.dismissUnmuteConversationDialog()
                        }
                    },
                ) {
                    Text("Unmute")
                }
            },
            dismissButton = {
                TextButton(
                    modifier = Modifier.testTag("unmute_chat_negative_button"),
                    onClick = { vm.dismissUnmuteConversationDialog() },
                ) {
                    Text("Cancel")
                }
            },
            title = { Text("Unmute Chat") },
            text = { Text("Are you sure you want to unmute?") },
        )
    }

    // This flag is a MutableState shared with the top bar. Any writer that sets it true shows the
    // dialog, and writing false removes it on the next recomposition.
    if (pushNotificationAlertDialogVisible.value) {
        // remember without keys keeps a single lambda instance across recompositions. It captures
        // the MutableState object seen when this code first entered composition.
        val dismiss =
            remember {
                {
                    pushNotificationAlertDialogVisible.value = false
                    // The explicit Unit return makes the lambda's type () -> Unit, which matches
                    // the onDismissRequest parameter.
                    Unit
                }
            }

        // Tapping outside the dialog or pressing back only hides it; unlike the negative button,
        // it does not call doNotShowAgain.
        AlertDialog(
            modifier = Modifier.testTag("push_notification_enable_dialog"),
            onDismissRequest = dismiss,
            confirmButton = {
                TextButton(
                    modifier = Modifier.testTag("push_notification_enable_positive_button"),
                    onClick = {
                        requestNotificationsPermission(
                            context,
                            pushNotificationAlertDialogVisible,
                        )
                    },
                ) {
                    // Continue hands context and the visibility state to
                    // requestNotificationsPermission, so any hiding of the dialog on this path
                    // happens there.
                    Text("Continue")
                }
            },
            dismissButton = {
                TextButton(
                    modifier = Modifier.testTag("push_notification_enable_negative_button"),
                    onClick = { doNotShowAgain(pushNotificationAlertDialogVisible) },
                ) {
                    // No thanks passes the same visibility state to doNotShowAgain instead of
                    // using the shared dismiss lambda.
                    Text("No thanks")
                }
            },
            title = { Text("Enable Push Notifications") },
            text = { Text(text = "You can easily enable push notifications here at any time on the Messages page.") },
        )
    }
}
