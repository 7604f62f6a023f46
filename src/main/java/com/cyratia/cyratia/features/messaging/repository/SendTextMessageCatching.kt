/*
 * Runs an already built send-message cloud function and maps the outcome to
 * SendConversationMessageResult. On failure it returns the locally created message with the error
 * text and throwable, so the caller still holds the message that was not delivered.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.features.messaging.model.ConversationMessage
import com.cyratia.cyratia.features.messaging.model.SendConversationMessageResult
import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.SendConversationMessageGcf

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

internal suspend inline fun ConversationsRepository.sendTextMessageCatching(
    sendConvoGcf: SendConversationMessageGcf,
    conversationMessage: ConversationMessage
): SendConversationMessageResult {
    return try {
        functions.awaitFirebaseFunction(
            googleCloudFunction = sendConvoGcf,
            firebaseAuthRepository = firebaseAuthRepository,
            sentryChatSessionTracker = appSession.sentryChatSessionTracker
        )
        SendConversationMessageResult.Success
    } catch (t: Throwable) {
        // Cancellation is rethrown first, so only genuine failures become Error results.
        currentCoroutineContext().ensureActive()
        // A throwable with no message gives an empty string rather than null.
        val errorMessage = t.message.orEmpty()
        SendConversationMessageResult.Error(
            conversationMessageCreated = conversationMessage,
            message = errorMessage,
            t = t,
        )
    }
}
