/*
 * Turns Firestore DocumentSnapshots into model objects by handing them to two mapper objects, one
 * for conversations and one for messages. The object keeps no state beyond references to those
 * mappers. Message mapping goes through tryReturnNull, so any Exception becomes a null result,
 * while conversation mapping lets exceptions reach the caller.
 */
package com.cyratia.cyratia.features.messaging.util

import com.google.firebase.firestore.DocumentSnapshot
import com.cyratia.cyratia.features.messaging.model.Conversation
import com.cyratia.cyratia.features.messaging.model.ConversationMessage
import com.cyratia.cyratia.features.messaging.model.firestoremodelmapper.ConversationDocumentSnapshotModelMapper
import com.cyratia.cyratia.features.messaging.model.firestoremodelmapper.ConversationMessageDocumentSnapshotModelMapper

/**
 * This Object handles mapping the Firestore DocumentSnapshot to a usable Model object.
 */
object FirestoreModelMapper {
    // region Properties
    private val conversationModelMapper = ConversationDocumentSnapshotModelMapper

    private val conversationMessageMapper = ConversationMessageDocumentSnapshotModelMapper
    // endregion

    // region Getters
    fun toConversationMessage(documentSnapshot: DocumentSnapshot): ConversationMessage? = tryReturnNull {
        conversationMessageMapper.fromDocumentSnapshot(documentSnapshot)
    }


    /**
     * No try-catch here, so a snapshot the mapper cannot read throws instead of returning null.
     */
    fun toConversation(documentSnapshot: DocumentSnapshot): Conversation =
        conversationModelMapper.fromDocumentSnapshot(documentSnapshot)
    // endregion

    // region Util
    private fun <T> tryReturnNull(getModel: () -> T): T? {
        return try {
            getModel()
        } catch (e: Exception) {
            null
        }
    }
    // endregion
}
