/*
 * Starts the conversation-action snackbar in a new coroutine on the given scope, so non-suspending
 * callers such as click handlers or effects can show it. All arguments go through to the
 * suspending showConversationActionSnackbar unchanged.
 */
package com.cyratia.cyratia.features.team.screen

import androidx.compose.material3.SnackbarHostState

import com.cyratia.cyratia.features.team.state.ConversationActionSnackbarData
import com.cyratia.cyratia.features.team.viewmodel.TeamMessagesViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the launched Job. Because the snackbar suspends until it is dismissed or acted on,
 * cancelling the scope also cancels any pending undo.
 */
internal fun TeamMessagesViewModel.launchConversationActionSnackbar(
    coroutineScope: CoroutineScope,
    data: ConversationActionSnackbarData,
    archiveChatSuccessSnackbarDescription: String,
    archiveChatErrorSnackbarDescription: String,
    muteChatErrorSnackbarDescription: String,
    unmuteChatErrorSnackbarDescription: String,
    undoArchiveChatErrorSnackbarDescription: String,
    snackbarHostState: SnackbarHostState,
    undoButtonCopy: String
) = coroutineScope.launch {
    // The labelled receiver makes clear that the extension runs on the outer view model and not on
    // the coroutine's CoroutineScope receiver.
    this@launchConversationActionSnackbar.showConversationActionSnackbar(
        data = data,
        archiveChatSuccessSnackbarDescription = archiveChatSuccessSnackbarDescription,
        archiveChatErrorSnackbarDescription = archiveChatErrorSnackbarDescription,
        muteChatErrorSnackbarDescription = muteChatErrorSnackbarDescription,
        unmuteChatErrorSnackbarDescription = unmuteChatErrorSnackbarDescription,
        undoArchiveChatErrorSnackbarDescription = undoArchiveChatErrorSnackbarDescription,
        snackbarHostState = snackbarHostState,
        undoButtonCopy = undoButtonCopy
    )
}
