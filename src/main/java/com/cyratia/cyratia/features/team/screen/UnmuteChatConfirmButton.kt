/*
 * Confirm button of the unmute-chat dialog: on click it unmutes the conversation currently
 * selected in action mode, then closes the dialog and ends action mode through the view model.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel

@Composable
internal fun UnmuteChatConfirmButton(
    actionModeState: TeamMessagesViewModel.ActionModeState,
    vm: TeamMessagesViewModel,
    label: @Composable RowScope.() -> Unit,
) {
    TextButton(
        modifier =
            Modifier.testTag(
                tag = "unmute_chat_dialog_confirm_button",
            ),
        onClick = {
            actionModeState.selectedActionModeConversationData()?.let {
                // When no conversation is selected, the unmute is skipped, but the dialog is still
                // dismissed and action mode stopped.
                vm.unmuteConversation(it.conversationId)
            }

            vm.dismissUnmuteConversationDialog()
            vm.stopMessagesActionMode()
        },
        content = label,
    )
}
