package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.features.messaging.model.UnarchiveConversationResult
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import kotlin.coroutines.coroutineContext

suspend fun ConversationsRepository.unarchiveConversation(conversationId: String): UnarchiveConversationResult {
    return try {
        val data = hashMapOf("conversationId" to conversationId)
        val functionResult = functions.getHttpsCallable("unarchiveConversation")
            .call(data)
            .await()
        val result = functionResult.data as Map<*, *>
        val unArchivedConversationId = result["conversationId"]
        if (unArchivedConversationId is String) {
            UnarchiveConversationResult.Success
        } else {
            UnarchiveConversationResult.Error(Exception("Failed to get conversation id from unarchived conversation"))
        }
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        UnarchiveConversationResult.Error(e)
    }
}
