/*
 * Builds the team messages top bar. It shows a normal bar with team-level actions, or a contextual
 * bar when a conversation is selected in action mode. The view model supplies the title, the
 * avatar data and the action-mode state. The contextual actions depend on the notifications flag
 * and the selected conversation. Action clicks are routed by string id to navigation, view-model
 * calls or the caller-owned push-notification dialog flag, and unknown ids are ignored.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.cyratia.cyratia.R
import com.cyratia.cyratia.base.navigation.teamList
import com.cyratia.cyratia.base.navigation.teamMenu
import com.cyratia.cyratia.features.messaging.ui.conversation.ConversationNavigation
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel
import com.cyratia.cyratia.navigation.NavigationAnimations
import com.cyratia.cyratia.navigation.Router
import com.cyratia.ui.component.ContextualTopAppBar
import com.cyratia.ui.component.NavigationIconType

@Composable
internal fun ScreenTopBar(
    vm: TeamMessagesViewModel,
    actionModeState: TeamMessagesViewModel.ActionModeState,
    router: Router,
    conversationNavigation: ConversationNavigation,
    onAccount: () -> Unit,
    notificationsEnabled: MutableState<Boolean>,
    pushNotificationAlertDialogVisible: MutableState<Boolean>,
) {
    // The title falls back to the loading string while teamName is still null.
    ContextualTopAppBar(
        title = vm.teamName ?: stringResource(id = R.string.global_loading),
        navigationIconType = NavigationIconType.CUSTOM,
        customNavigationIcon = { ScreenAvatar(vm, onAccount) },
        onNavigationIconClick = remember(actionModeState, vm) {
            {
                // This lambda is remembered per actionModeState and vm, so it always sees the
                // current state. In NoActionMode it does nothing, and any other state ends action
                // mode.
                when (actionModeState) {
                    is TeamMessagesViewModel.ActionModeState.NoActionMode -> Unit
                    else -> vm.stopMessagesActionMode()
                }
            }
        },
        primaryActions = TeamMessages.getPrimaryActions(),
        contextualActions = TeamMessages.getContextualActions(
            notificationsEnabled = notificationsEnabled.value,
            selectedConversationData = actionModeState.selectedActionModeConversationData()
        ),
        isContextual = actionModeState is TeamMessagesViewModel.ActionModeState.ActionMode,
        onActionClick = remember(
            router,
            actionModeState,
            conversationNavigation,
            vm
        ) {
            { actionId: String ->
                when (actionId) {
                    "action_select_team" -> router.navigateTo(
                        destination = teamList(),
                        animations = NavigationAnimations.modalAnimations
                    )
                    "action_team_menu" -> router.navigateTo(
                        destination = teamMenu(),
                        animations = NavigationAnimations.modalAnimations
                    )
                    "contextual_action_archive" -> actionModeState.selectedActionModeConversationData()?.let { selectedConversationData ->
                        vm.archiveConversation(selectedConversationData.conversationId)
                        // Action mode stops after the archive request is issued. If no
                        // conversation is selected, the let block skips both calls.
                        vm.stopMessagesActionMode()
                    }
                    "contextual_action_mute" -> actionModeState.selectedActionModeConversationData()?.let { selectedConversationData ->
                        conversationNavigation.navToMuteConversationOptions(
                            selectedConversationData.isTeamConversation,
                            33,
                            selectedConversationData.conversationId
                        )
                        // As with archive, action mode ends only after navigating to the mute
                        // options for a selected conversation.
                        vm.stopMessagesActionMode()
                    }
                    "contextual_action_unmute" -> vm.showUnmuteConversationDialog()
                    "contextual_action_enable_notifications" -> pushNotificationAlertDialogVisible.value = true
                    else -> Unit
                }
            }
        }
    )
}
