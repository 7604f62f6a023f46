/*
 * Reads one document from the "conversations" Firestore collection and converts it into a
 * GetConversationResult. A snapshot is parsed and returned with the session's user id, and a null
 * snapshot gives NotFound. Any thrown error, including one from parsing, becomes Other holding the
 * throwable.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.google.firebase.firestore.DocumentSnapshot
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.model.GetConversationResult
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await

suspend fun ConversationsRepository.getConversationCatching(
    conversationId: String,
): GetConversationResult {
    return try {
        val documentSnapshot: DocumentSnapshot? = firestore.collection("conversations")
            .document(conversationId).get().await()
        if (documentSnapshot != null) {
            val conversation = Conversation.fromDocumentSnapshot(documentSnapshot)
            GetConversationResult.Success(
                conversation = conversation,
                userId = appSession.userSession().userId
            )
        } else {
            GetConversationResult.Error.NotFound
        }
    } catch (throwable: Throwable) {
        // Lets cancellation escape instead of reporting it as Other.
        currentCoroutineContext().ensureActive()
        GetConversationResult.Error.Other(throwable)
    }
}
