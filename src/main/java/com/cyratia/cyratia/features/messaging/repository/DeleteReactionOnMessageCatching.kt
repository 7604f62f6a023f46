/*
 * Deletes a reaction on a message through a cloud function call and turns the outcome into a
 * ReactionDeletedResult, so no exception escapes except cancellation. On success the result
 * carries the requested message id and reaction. On failure it carries the separate failed message
 * id and reaction supplied by the caller. Both results take the current session's user id.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.features.messaging.model.BaseReaction
import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.DeleteReactionGcf
import com.cyratia.cyratia.features.messaging.ui.conversation.ReactionDeletedResult
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

suspend fun ConversationsRepository.deleteReactionOnMessageCatching(
    messageId: String,
    conversationId: String,
    baseReaction: BaseReaction,
    failedMessageId: String,
    failedBaseReaction: BaseReaction,
): ReactionDeletedResult {
    return try {
        functions.awaitFirebaseFunction(
            googleCloudFunction = DeleteReactionGcf(
                messageId = messageId,
                conversationId = conversationId,
                reaction = baseReaction,
            ),
            firebaseAuthRepository = firebaseAuthRepository,
            sentryChatSessionTracker = appSession.sentryChatSessionTracker,
        )
        ReactionDeletedResult(
            success = true,
            userId = appSession.userSession().userId,
            messageId = messageId,
            reaction = baseReaction,
        )
    } catch (throwable: Throwable) {
        // Throws the cancellation if the coroutine was cancelled, so a cancelled caller is not
        // reported as a failed deletion.
        currentCoroutineContext().ensureActive()
        ReactionDeletedResult(
            success = false,
            userId = appSession.userSession().userId,
            messageId = failedMessageId,
            reaction = failedBaseReaction,
        )
    }
}
