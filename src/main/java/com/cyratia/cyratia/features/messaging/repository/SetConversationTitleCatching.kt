/*
 * Calls the setConversationTitle callable with the conversation id and title and wraps the outcome
 * in SetConversationTitleResult. Success marks the conversation for refresh, and failure carries
 * only the throwable.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.features.messaging.model.SetConversationTitleResult

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

internal suspend inline fun ConversationsRepository.setConversationTitleCatching(
    conversationId: String,
    title: String
): SetConversationTitleResult {
    return try {
        // The callable's returned data is awaited but ignored. Success is judged only by the task
        // finishing without throwing.
        functions
            .getHttpsCallable("setConversationTitle")
            .call(
                hashMapOf(
                    "conversation_id" to conversationId,
                    "title" to title
                )
            ).await()
        return SetConversationTitleResult(conversationId, title, shouldRefreshConversation = true)
    } catch (t: Throwable) {
        // Rethrows on cancellation so it is not reported as a title error.
        currentCoroutineContext().ensureActive()
        return SetConversationTitleResult(
            error = t
        )
    }
}
