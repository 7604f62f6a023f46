/*
 * Builds the Amplitude event for a sent chat message from five required values and two optional
 * ones. Init assembles a single map and spreads in each optional entry only when its argument is
 * non-null, so an absent value leaves no key instead of a null.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class SampledChatMessageSent(
    firebaseConversationId: String,
    firebaseGroupId: String,
    firebaseUsersList: kotlin.Array<String>,
    includesMedia: Boolean,
    numberChatParticipants: Int,
    conversationType: ConversationType? = null,
    firebaseCreatorId: String? = null,
) : BaseEvent() {
    /**
     * With both optional values null the map holds five entries. With both set it holds seven, and
     * conversation_type and firebase_creator_id come first and third in insertion order.
     */
    init {
        eventType = "Sampled Chat Message Sent"
        // optional properties are only included when set
        eventProperties = mutableMapOf(
            *(if (conversationType != null) arrayOf("conversation_type" to conversationType.value) else arrayOf()),
            "firebase_conversation_id" to firebaseConversationId,
            *(if (firebaseCreatorId != null) arrayOf("firebase_creator_id" to firebaseCreatorId) else arrayOf()),
            "firebase_group_id" to firebaseGroupId,
            "firebase_users_list" to firebaseUsersList,
            "includes_media" to includesMedia,
            "number_chat_participants" to numberChatParticipants,
        )
    }

    /**
     * UNKNOWN differs from passing null: it sends the text Unknown, while null leaves
     * conversation_type out.
     */
    enum class ConversationType(
        val value: String,
    ) {
        TEAM_CHAT("Team Chat"),
        GROUP_MESSAGE("Group Message"),
        DIRECT_MESSAGE("Direct Message"),
        UNKNOWN("Unknown"),
        GROUP_AND_DIRECT_MESSAGES("Group and Direct Messages"),
    }
}
