/*
 * Carries one message row's display data as an immutable data class, so two items compare equal
 * only when every field matches, including the reaction state and header flags.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages.models

import com.google.firebase.Timestamp
import com.cyratia.cyratia.features.messaging.model.FirestoreImage
import com.cyratia.cyratia.features.messaging.ui.conversation.states.ConversationReactionViewState

/**
 * Only body and firestoreImage default to null and may be omitted; the other nullable fields must
 * still be passed.
 */
data class ConversationMessageAdapterItem(
  val rowId: String,
  val type: String,
  val conversationId: String?,
  val body: String? = null,
  val senderName: String,
  val firestoreImage: FirestoreImage? = null,
  val timestamp: Timestamp,
  val sentByUser: Boolean,
  val canDeleteMessage: Boolean,
  val canCopyMessage: Boolean,
  val displayHeader: Boolean,
  val nextMessageHidesHeader: Boolean,
  val imageDownloadLink: String?,
  val sportId: String?,
  val reactionViewState: ConversationReactionViewState,
) : BaseConversationMessageAdapterItem()
