/*
 * Sends a reaction on a message through a Firebase callable function and turns the outcome into a
 * ReactionAddedResult instead of throwing. The call runs inside repository.runCatching, so
 * functions, firebaseAuthRepository and appSession resolve on the repository. Any failure lands in
 * getOrElse, which reports success = false with the fallback message id and reaction, not the
 * requested ones. Both outcomes carry the current session's user id.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.features.messaging.model.BaseReaction
import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.SetReactionGcf
import com.cyratia.cyratia.features.messaging.ui.conversation.ReactionAddedResult
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

internal class AddReactionToMessageRunCatching(
    private val repository: ConversationsRepository,
    private val messageId: String,
    private val conversationId: String,
    private val baseReaction: BaseReaction,
    private val fallbackMessageId: String,
    private val fallbackBaseReaction: BaseReaction
) {
    suspend operator fun invoke(): ReactionAddedResult {
        return repository.runCatching {
            functions.awaitFirebaseFunction(
                SetReactionGcf(
                    messageId = messageId,
                    conversationId = conversationId,
                    baseReaction = baseReaction
                ),
                firebaseAuthRepository,
                appSession.sentryChatSessionTracker
            )
            // Built only after awaitFirebaseFunction returns without throwing, and echoes the
            // requested messageId and baseReaction.
            ReactionAddedResult(
                success = true,
                userId = appSession.userSession().userId,
                messageId = messageId,
                reaction = baseReaction
            )
        }.getOrElse {
            // Rethrow cancellation instead of reporting it as a failed reaction
            coroutineContext.ensureActive()
            // This user id is read outside runCatching, so an exception from userSession() here
            // reaches the caller.
            ReactionAddedResult(
                success = false,
                userId = repository.appSession.userSession().userId,
                messageId = fallbackMessageId,
                reaction = fallbackBaseReaction
            )
        }
    }
}
