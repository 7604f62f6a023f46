package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User encountered a delay in the process of a chat message loading
 *
 * @param teamId Cyratia team identifier.
 * @param chatEntryPoint User has interacted with certain UI element which led to the opening of a chat conversation.
 * @param conversationType Type of a conversation.
 * @param millisecondsToLoadThreshold Number of milliseconds set by the application after which the user can be informed that the content will load shortly
 */
class ChatListFetchDelayed(
  teamId: String,
  chatEntryPoint: ChatEntryPoint? = null,
  conversationType: ConversationType? = null,
  millisecondsToLoadThreshold: Double? = null,
) : BaseEvent() {
    /**
     * No error or elapsed time is recorded here; the event marks only that the threshold passed,
     * plus entry point and conversation type if given.
     */
    init {
        eventType = "Chat List Fetch Delayed"
        eventProperties = mutableMapOf<String, Any?>().apply {
            chatEntryPoint?.let { put("chat_entry_point", it.value) }
            conversationType?.let { put("conversation_type", it.value) }
            // A configured threshold in milliseconds, not a measured duration; 3000.0 means the
            // user may be told after three seconds.
            millisecondsToLoadThreshold?.let { put("milliseconds_to_load_threshold", it) }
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
