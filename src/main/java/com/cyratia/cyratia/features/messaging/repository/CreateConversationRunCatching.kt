/*
 * Asks the FindConversation callable function for a conversation among the given users in a team
 * and reduces the reply to a CreateConversationResult. The user set is sent as a list, together
 * with the creator, team, optional group type and app session. A string conversation_id in the
 * reply map yields a result holding that id. Otherwise the result holds an error, and any thrown
 * failure also becomes an error result once cancellation has been checked.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.features.messaging.model.CreateConversationResult
import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.FindConversationGcf
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

internal class CreateConversationRunCatching(
    private val repository: ConversationsRepository,
    private val userIds: Set<String>,
    private val creatorId: String,
    private val teamId: String,
    private val groupType: String?
) {

    suspend operator fun invoke(): CreateConversationResult {
        return runCatching {
            repository.functions.awaitFirebaseFunction(
                FindConversationGcf(
                    userIds.toList(),
                    creatorId,
                    teamId,
                    groupType,
                    repository.appSession
                ),
                repository.firebaseAuthRepository,
                repository.appSession.sentryChatSessionTracker
            ).data.let { data ->
                val map = data as Map<*, *>
                (map["conversation_id"] as? String)?.let {
                    CreateConversationResult(conversationId = it)
                } ?: CreateConversationResult(
                    error = Exception("Failed to get conversation id from created conversation")
                )
            }
        }.getOrElse {
            // Rethrow cancellation instead of reporting it as an error result
            coroutineContext.ensureActive()
            CreateConversationResult(error = it)
        }
    }
}
