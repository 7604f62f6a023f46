/*
 * Maps a Firestore message document to a ConversationMessage. timestamp, type and user_uid are
 * required and throw when missing, body and image may be null, and client_uid defaults to empty.
 * Reactions take two passes: the first keeps raw entries with String keys and map values, and the
 * second turns each inner map into a reaction.
 */
package com.cyratia.cyratia.features.messaging.model.firestoremodelmapper

import com.google.firebase.firestore.DocumentSnapshot
import com.cyratia.cyratia.features.messaging.model.ConversationMessage
import com.cyratia.cyratia.features.messaging.model.ConversationMessageReaction
import com.cyratia.cyratia.features.messaging.model.FirestoreImage

object ConversationMessageDocumentSnapshotModelMapper : DocumentSnapshotModelMapper<ConversationMessage> {
    private const val CONVERSATION_MESSAGE_REACTIONS = "reactions"

    override fun fromDocumentSnapshot(documentSnapshot: DocumentSnapshot): ConversationMessage {
        val uid = documentSnapshot.id
        val body = documentSnapshot.getString("body")
        val timestamp = documentSnapshot.getTimestamp("timestamp")!!
        val type = documentSnapshot.getString("type")!!
        val userUid = documentSnapshot.getString("user_uid")!!
        // Firestore's class mapping deserializes the image field into FirestoreImage, giving null
        // when the field is absent.
        val image = documentSnapshot.get("image", FirestoreImage::class.java)
        val clientUid = documentSnapshot.getString("client_uid").orEmpty()
        val reactions = getReactions(documentSnapshot)

        return ConversationMessage(uid, body, timestamp, type, userUid, image, clientUid, reactions = reactions)
    }

    private fun getReactions(documentSnapshot: DocumentSnapshot): Map<String, ConversationMessageReaction> {
        val reactions = mutableMapOf<String, ConversationMessageReaction>()

        // When there is no reactions field, the empty map is returned at once.
        val reactionsGenericMap = documentSnapshot.get(CONVERSATION_MESSAGE_REACTIONS) ?: return reactions

        // Given {"like": {...}, 5: {...}, "x": "text"}, only the "like" entry passes this filter.
        mutableMapOf<String, Map<String, Any?>>().apply {
            (reactionsGenericMap as? Map<Any, Any>)?.forEach { (reactionTypeKey, reactionMap) ->
                if (reactionTypeKey is String && reactionMap is Map<*, *>) {
                    put(reactionTypeKey, reactionMap as Map<String, Any?>)
                }
            }
        }.forEach { (reactionTypeKey, reactionMap: Map<String, Any?>) ->
            ConversationMessageReaction.fromMapValues(reactionMap)?.run {
                reactions[reactionTypeKey] = this
            }
        }
        return reactions
    }
}
