/*
 * Dismiss button of the unmute-chat dialog, tagged for UI tests; unlike the confirm button, it
 * only asks the view model to close the dialog, without unmuting or calling
 * stopMessagesActionMode.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel

@Composable
internal fun UnmuteChatDismissButton(
    vm: TeamMessagesViewModel,
    label: @Composable RowScope.() -> Unit,
) {
    TextButton(
        modifier =
            Modifier.testTag(
                tag = "unmute_chat_dialog_dismiss_button",
            ),
        onClick = {
            vm.dismissUnmuteConversationDialog()
        },
        content = label,
    )
}
