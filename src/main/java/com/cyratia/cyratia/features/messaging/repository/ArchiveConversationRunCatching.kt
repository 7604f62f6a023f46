/*
 * Archives a conversation by calling the archiveConversation callable function with its id and
 * maps the reply to an ArchiveConversationResult. The reply data is cast to a map. A string
 * conversationId in that map counts as success and triggers markAsRead for the current user and
 * team before Success is returned. Any exception, including a failed cast, becomes Error through
 * getOrElse.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.features.messaging.model.ArchiveConversationResult
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.coroutineContext

internal class ArchiveConversationRunCatching(
    private val conversationId: String,
    private val repository: ConversationsRepository,
) {

    suspend operator fun invoke(): ArchiveConversationResult = repository.runCatching {
        functions.getHttpsCallable("archiveConversation")
            .call(
                hashMapOf(
                "conversationId" to conversationId,
            )
        ).await().data.let { data ->
            val map = data as Map<*, *>
            // as? gives null for a missing key or a non-string value, and null selects the Error
            // branch.
            val archivedConversationId = map["conversationId"] as? String
            if (archivedConversationId != null) {
                val userId = appSession.userSession().userId
                val teamId = appSession.userSession().teamSession().teamId
                // Marks the requested conversationId, not the id echoed back in the reply.
                markAsRead(userId, teamId, conversationId)
                ArchiveConversationResult.Success
            } else {
                ArchiveConversationResult.Error(
                    Exception("Failed to get conversation id from archived conversation")
                )
            }
        }
    }.getOrElse {
        // Rethrow cancellation instead of reporting it as an error result
        coroutineContext.ensureActive()
        ArchiveConversationResult.Error(it)
    }
}
