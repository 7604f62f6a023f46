/*
 * Pairs a message with the Firestore change type (added, modified or removed) that carried it.
 */
package com.cyratia.cyratia.features.messaging.model

import com.google.firebase.firestore.DocumentChange
import com.cyratia.cyratia.core.models.Result

data class ConversationMessageResult(
    val message: ConversationMessage,
    val changeType: DocumentChange.Type
) : Result
