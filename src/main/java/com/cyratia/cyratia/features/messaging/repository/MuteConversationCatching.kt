/*
 * Asks a cloud function to set a conversation's mute end date and turns the outcome into a
 * MuteConversationResult. The caller always gets a state to show, whether the call finished or
 * threw.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.core.models.ConversationMuteState
import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.SetMuteEndDateGcf
import com.cyratia.cyratia.features.messaging.ui.conversation.MuteConversationResult

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Both branches return MutedUntilDate. Success carries muteEndDateInMills, and failure carries the
 * caller's errorMuteEndDateInMills, because nothing from the failed call is read to build that
 * state.
 */
internal suspend inline fun ConversationsRepository.muteConversationCatching(
    conversationId: String,
    muteEndDateInMills: Long,
    errorMuteEndDateInMills: Long
): MuteConversationResult {
    return try {
        functions.awaitFirebaseFunction(
            SetMuteEndDateGcf(conversationId, muteEndDateInMills),
            firebaseAuthRepository,
            appSession.sentryChatSessionTracker
        )
        MuteConversationResult(
            isSuccessful = true,
            newState = ConversationMuteState.MutedUntilDate(endDateInMillis = muteEndDateInMills),
        )
    } catch (t: Throwable) {
        // Rethrows if this coroutine has been cancelled, so a cancellation caught above is not
        // reported as a failed mute.
        currentCoroutineContext().ensureActive()
        MuteConversationResult(
            isSuccessful = false,
            newState = ConversationMuteState.MutedUntilDate(endDateInMillis = errorMuteEndDateInMills),
        )
    }
}
