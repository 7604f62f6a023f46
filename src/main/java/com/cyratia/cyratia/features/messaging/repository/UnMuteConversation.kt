package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.core.models.ConversationMuteState
import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.SetMuteEndDateGcf
import com.cyratia.cyratia.features.messaging.ui.conversation.MuteConversationResult
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

suspend fun ConversationsRepository.unMuteConversation(conversationId: String): MuteConversationResult {
    return try {
        // A mute end date of 0 clears the mute
        functions.awaitFirebaseFunction(
            googleCloudFunction = SetMuteEndDateGcf(conversationId, 0L),
            firebaseAuthRepository = firebaseAuthRepository,
            sentryChatSessionTracker = appSession.sentryChatSessionTracker
        )
        MuteConversationResult(
            isSuccessful = true,
            newState = ConversationMuteState.UnMuted
        )
    } catch (e: Throwable) {
        coroutineContext.ensureActive()
        MuteConversationResult(
            isSuccessful = false,
            newState = ConversationMuteState.UnMuted
        )
    }
}
