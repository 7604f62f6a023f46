package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.features.messaging.model.ConversationTitleUpdateResult
import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.SetConversationTitleGcf
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

suspend fun ConversationsRepository.suspendedSetConversationTitle(
    conversationId: String,
    title: String
): ConversationTitleUpdateResult {
    return try {
        functions.awaitFirebaseFunction(
            googleCloudFunction = SetConversationTitleGcf(conversationId, title),
            firebaseAuthRepository = firebaseAuthRepository,
            sentryChatSessionTracker = appSession.sentryChatSessionTracker
        )
        ConversationTitleUpdateResult.TitleUpdated(title)
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        ConversationTitleUpdateResult.Error(e)
    }
}
