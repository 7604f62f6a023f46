/*
 * Builds an Amplitude event named Chat List Fetch Succeeded whose property map always holds the
 * conversation count and team id, and adds entry point, conversation type and load time only when
 * they are given. Optional values that are null are dropped by listOfNotNull before the map is
 * built, so their keys are absent rather than present with a null value.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class ChatListFetchSucceeded(
    conversationCount: Int,
    teamId: String,
    chatEntryPoint: ChatEntryPoint? = null,
    conversationType: ConversationType? = null,
    millisecondsToLoad: Double? = null,
) : BaseEvent() {

    init {
        eventType = "Chat List Fetch Succeeded"
        // Enum arguments contribute their value string, so MESSAGES_TAB is sent as "Messages Tab"
        // rather than as its constant name.
        eventProperties = mutableMapOf(
            *listOfNotNull(
                chatEntryPoint?.let { Pair("chat_entry_point", it.value) },
                Pair("conversation_count", conversationCount),
                conversationType?.let { Pair("conversation_type", it.value) },
                millisecondsToLoad?.let { Pair("milliseconds_to_load", it) },
                Pair("team_id", teamId),
            ).toTypedArray()
        )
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
