/*
 * Marks a conversation as read for a user and reports through a Boolean whether it worked. The
 * local badge count is cleared before the cloud function runs. It therefore stays cleared even if
 * the call then fails and false is returned.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.MarkAsReadGcf
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

suspend fun ConversationsRepository.markAsReadCatching(
    teamId: String,
    conversationId: String,
    userId: String,
): Boolean {
    return try {
        badgingCache.clearConversationCount(teamId, conversationId)
        functions.awaitFirebaseFunction(
            googleCloudFunction = MarkAsReadGcf(
                userId = userId,
                teamId = teamId,
                conversationId = conversationId,
                token = networkingManager.token,
                appSession = appSession,
            ),
            firebaseAuthRepository = firebaseAuthRepository,
            sentryChatSessionTracker = appSession.sentryChatSessionTracker,
        )
        true
    } catch (throwable: Throwable) {
        // Cancellation is rethrown rather than returned as false.
        currentCoroutineContext().ensureActive()
        false
    }
}
