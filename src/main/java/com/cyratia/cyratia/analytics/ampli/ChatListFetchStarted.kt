package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User started a request to fetch a number of chat conversations from the server
 *
 * @param teamId Cyratia team identifier.
 * @param chatEntryPoint User has interacted with certain UI element which led to the opening of a chat conversation.
 * @param conversationType Type of a conversation.
 */
class ChatListFetchStarted(
  teamId: String,
  chatEntryPoint: ChatEntryPoint? = null,
  conversationType: ConversationType? = null,
) : BaseEvent() {
    /**
     * No timing is recorded on this event; durations and thresholds appear only on
     * ChatListFetchFailed and ChatListFetchDelayed.
     */
    init {
        eventType = "Chat List Fetch Started"
        eventProperties = mutableMapOf<String, Any?>().apply {
            chatEntryPoint?.let { put("chat_entry_point", it.value) }
            // Left out when null, so conversation_type is absent rather than "Unknown"; pass
            // UNKNOWN to record that value.
            conversationType?.let { put("conversation_type", it.value) }
            put("team_id", teamId)
        }
    }

    enum class ChatEntryPoint(val value: String) {
        UNKNOWN("Unknown"),

        MESSAGES_TAB("Messages Tab"),

        PUSH_NOTIFICATION("Push Notification"),

        SNACKBAR_NOTIFICATION("Snackbar Notification"),

        APPLICATION_RESUMED("Application Resumed"),
    }

    enum class ConversationType(val value: String) {
        TEAM_CHAT("Team Chat"),

        GROUP_MESSAGE("Group Message"),

        DIRECT_MESSAGE("Direct Message"),

        UNKNOWN("Unknown"),

        GROUP_AND_DIRECT_MESSAGES("Group and Direct Messages"),
    }
}
