/*
 * Models one chat message that carries text or image content plus keyed reactions. It is built
 * from Firestore documents through FirestoreModelMapper.
 */
package com.cyratia.cyratia.features.messaging.model

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Exclude
import com.cyratia.cyratia.features.messaging.util.FirestoreModelMapper

data class ConversationMessage(
    @get:Exclude
    val id: String = "",
    val body: String? = null,
    val timestamp: Timestamp,
    val type: String,
    val userId: String,
    val firestoreImage: FirestoreImage? = null,
    val uuid: String,
    val imageDownloadLink: String? = null,
    val reactions: Map<String, ConversationMessageReaction> = emptyMap()
) {
    companion object {
        /**
         * These are the values the type field is compared against.
         */
        const val TYPE_TEXT = "text"
        const val TYPE_IMAGE = "image"

        fun fromDocumentSnapshot(documentSnapshot: DocumentSnapshot) =
            FirestoreModelMapper.toConversationMessage(documentSnapshot)
    }
}
