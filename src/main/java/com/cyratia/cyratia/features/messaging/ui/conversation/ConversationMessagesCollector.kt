/*
 * Applies each result from the conversation's message stream to its view model. Batch and
 * single-message results are both merged into currentMessages through the view model's logic, then
 * republished. A Firebase error closes the screen-load measurement as an internal error and is
 * logged. Any other Result type is ignored.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import com.cyratia.cyratia.analytics.sentry.screenload.ScreenLoadEndState
import com.cyratia.cyratia.core.models.Result
import com.cyratia.cyratia.features.messaging.model.ConversationMessageResult
import com.cyratia.cyratia.features.messaging.model.ConversationMessageResults
import com.cyratia.cyratia.features.messaging.model.FirebaseErrorResult

import io.sentry.SpanStatus

import kotlinx.coroutines.flow.FlowCollector

internal class ConversationMessagesCollector(
    private val viewModel: ConversationViewModel,
) : FlowCollector<Result> {
    override suspend fun emit(value: Result) = when {
        value is ConversationMessageResults -> {
            // The merged list replaces currentMessages before the refresh, so the next emission
            // merges onto this one's output.
            viewModel.currentMessages = viewModel.logic.getUpdatedMessages(
                conversationMessageResults = value,
                currentMessages = viewModel.currentMessages,
            )
            viewModel.refreshMessagesLiveData()
        }

        value is ConversationMessageResult -> {
            viewModel.currentMessages = viewModel.logic.getUpdatedMessages(
                conversationMessageResult = value,
                currentMessages = viewModel.currentMessages,
            )
            viewModel.refreshMessagesLiveData()
        }

        value is FirebaseErrorResult -> {
            // Messages stay untouched on error; only the screen-load span ends, with status
            // INTERNAL_ERROR.
            viewModel.screenLoadMonitor.indicateCompletionSuspended(
                ScreenLoadEndState(SpanStatus.INTERNAL_ERROR, "Error getting messages.")
            )
            viewModel.lumberjack.log("Firebase error", value.error)
        }

        else -> Unit
    }
}
