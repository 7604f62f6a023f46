package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Provides a granularity into how much time it took for the chat messages to be loaded as a combined effort of each of its components being involved in the time it takes for the components to return a result and network delays between them.
 *
 * @param teamId Cyratia team identifier.
 * @param chatEntryPoint User has interacted with certain UI element which led to the opening of a chat conversation.
 * @param responseTimeMsCloudfunc The number of milliseconds between mobile client initiating a message request and CloudFunc responding back
 * @param responseTimeMsFirestore The number of milliseconds between mobile client initiating a message request and Firestore responding back
 * @param responseTimeMsGoogle The number of milliseconds between mobile client initiating a message request and Google responding back
 * @param responseTimeMsInternet The number of milliseconds between mobile client initiating a message request and internet services responding back
 * @param responseTimeMsMobileApi The number of milliseconds between mobile client initiating a message request and Mobile API responding back
 * @param responseTimeMsSnapi The number of milliseconds between mobile client initiating a message request and Snapi responding back
 */
class ChatDelayedDebugInfo(
  teamId: String,
  chatEntryPoint: ChatEntryPoint? = null,
  responseTimeMsCloudfunc: Double? = null,
  responseTimeMsFirestore: Double? = null,
  responseTimeMsGoogle: Double? = null,
  responseTimeMsInternet: Double? = null,
  responseTimeMsMobileApi: Double? = null,
  responseTimeMsSnapi: Double? = null,
) : BaseEvent() {
    /**
     * Every timing is optional and added only when non-null, so an event may carry team_id with
     * any subset of the six timings.
     */
    init {
        eventType = "Chat Delayed Debug Info"
        eventProperties = mutableMapOf<String, Any?>().apply {
            chatEntryPoint?.let { put("chat_entry_point", it.value) }
            // All timings start from the same moment, the client starting the request, so compare
            // rather than sum them: CloudFunc at 950.0 and Firestore at 800.0 differ by 150.0.
            responseTimeMsCloudfunc?.let { put("response_time_ms_cloudfunc", it) }
            responseTimeMsFirestore?.let { put("response_time_ms_firestore", it) }
            responseTimeMsGoogle?.let { put("response_time_ms_google", it) }
            responseTimeMsInternet?.let { put("response_time_ms_internet", it) }
            responseTimeMsMobileApi?.let { put("response_time_ms_mobile_api", it) }
            responseTimeMsSnapi?.let { put("response_time_ms_snapi", it) }
            // team_id is the only property always present on this event.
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
}
