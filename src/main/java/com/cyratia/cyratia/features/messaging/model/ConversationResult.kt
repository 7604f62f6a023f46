/*
 * Pairs a conversation with the Firestore document change type that carried it.
 */
package com.cyratia.cyratia.features.messaging.model

import com.google.firebase.firestore.DocumentChange
import com.cyratia.cyratia.core.models.Result

data class ConversationResult(
    val conversation: Conversation,
    val changeType: DocumentChange.Type
) : Result
