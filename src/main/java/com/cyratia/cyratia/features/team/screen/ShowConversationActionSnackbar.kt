/*
 * Shows the snackbar for a finished conversation action and reacts to its result. The result type
 * picks the message, only a successful archive gets an undo button, and pressing that button
 * unarchives the same conversation.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

import com.cyratia.cyratia.features.team.state.ConversationActionSnackbarData
import com.cyratia.cyratia.features.team.state.ConversationActionSnackbarData.ResultType.ARCHIVE_FAILURE
import com.cyratia.cyratia.features.team.state.ConversationActionSnackbarData.ResultType.ARCHIVE_SUCCESS
import com.cyratia.cyratia.features.team.state.ConversationActionSnackbarData.ResultType.MUTE_FAILURE
import com.cyratia.cyratia.features.team.state.ConversationActionSnackbarData.ResultType.UNDO_FAILURE
import com.cyratia.cyratia.features.team.state.ConversationActionSnackbarData.ResultType.UNMUTE_FAILURE
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel

internal suspend fun TeamMessagesViewModel.showConversationActionSnackbar(
    data: ConversationActionSnackbarData,
    archiveChatSuccessSnackbarDescription: String,
    archiveChatErrorSnackbarDescription: String,
    muteChatErrorSnackbarDescription: String,
    unmuteChatErrorSnackbarDescription: String,
    undoArchiveChatErrorSnackbarDescription: String,
    snackbarHostState: SnackbarHostState,
    undoButtonCopy: String
) {
    // The when has no else branch, so adding a new ResultType fails to compile until it gets a
    // message here.
    val snackbarDescription = when (data.resultType) {
        ARCHIVE_SUCCESS -> archiveChatSuccessSnackbarDescription
        ARCHIVE_FAILURE -> archiveChatErrorSnackbarDescription
        MUTE_FAILURE -> muteChatErrorSnackbarDescription
        UNMUTE_FAILURE -> unmuteChatErrorSnackbarDescription
        UNDO_FAILURE -> undoArchiveChatErrorSnackbarDescription
    }

    // For example, ARCHIVE_SUCCESS yields the undo label, while MUTE_FAILURE yields null and so
    // shows no button.
    val snackbarActionLabel = when (data.resultType) {
        ARCHIVE_SUCCESS -> undoButtonCopy
        else -> null
    }

    // This suspends until the snackbar is dismissed or its action is pressed. With a null label
    // there is no action button, so only Dismissed can come back.
    val snackbarResult = snackbarHostState.showSnackbar(
        message = snackbarDescription,
        actionLabel = snackbarActionLabel,
        duration = SnackbarDuration.Short
    )

    when (snackbarResult) {
        SnackbarResult.ActionPerformed -> when (data.resultType) {
            // Undo reverses the archive by unarchiving the same conversationId.
            ARCHIVE_SUCCESS -> unarchiveConversation(data.conversationId)
            else -> Unit
        }
        SnackbarResult.Dismissed -> Unit
    }
}
