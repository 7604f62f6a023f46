package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.GetCountGcf
import com.cyratia.cyratia.core.models.ConversationBadging
import com.cyratia.cyratia.features.messaging.ui.conversation.UpdatedUnreadConversationsBadgeCacheResult
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

suspend fun ConversationsRepository.updateConversationBadgeUnreadCount(
    forceRefresh: Boolean,
    userId: String
): UpdatedUnreadConversationsBadgeCacheResult {
    return try {
        if (!forceRefresh && badgingCache.hasConversationBadgeCache()) {
            return UpdatedUnreadConversationsBadgeCacheResult.Success
        }

        val badgeUnreadCount = functions.awaitFirebaseFunction(
            googleCloudFunction = GetCountGcf(userId, appSession),
            firebaseAuthRepository = firebaseAuthRepository,
            sentryChatSessionTracker = appSession.sentryChatSessionTracker
        )

        val unReadConversationCount = gson.fromJson(
            gson.toJson(badgeUnreadCount.data),
            ConversationBadging::class.java
        )

        badgingCache.replaceConversationBadgeCache(unReadConversationCount)

        UpdatedUnreadConversationsBadgeCacheResult.Success
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        UpdatedUnreadConversationsBadgeCacheResult.Error(e)
    }
}
