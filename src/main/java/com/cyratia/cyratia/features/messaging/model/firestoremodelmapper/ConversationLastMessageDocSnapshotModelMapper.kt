/*
 * Turns the last_message map nested in a conversation document into a ConversationLastMessage, or
 * into null when that map is absent.
 */
package com.cyratia.cyratia.features.messaging.model.firestoremodelmapper

import com.google.firebase.firestore.DocumentSnapshot
import com.cyratia.cyratia.features.messaging.model.ConversationLastMessage

object ConversationLastMessageDocSnapshotModelMapper : DocumentSnapshotModelMapper<ConversationLastMessage?> {
    private const val LAST_MESSAGE = "last_message"
    private const val SENDER_UID = "sender_uid"
    private const val TEXT = "text"

    override fun fromDocumentSnapshot(documentSnapshot: DocumentSnapshot): ConversationLastMessage? {
        // A value that is present but not a map throws ClassCastException here.
        val lastMessage: Map<String, Any> = documentSnapshot.get(LAST_MESSAGE) as Map<String, Any>?
                ?: return null
        // Safe casts make a missing or non-String sender or text null instead of failing.
        return ConversationLastMessage(lastMessage[SENDER_UID] as? String, lastMessage[TEXT] as? String)
    }

}
