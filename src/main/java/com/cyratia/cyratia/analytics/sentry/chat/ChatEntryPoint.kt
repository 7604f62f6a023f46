/*
 * Ties each chat entry point to a display name and to the matching constant of nine analytics
 * event enums, so one value supplies the right entry-point field for whichever chat-list or
 * conversation fetch event is logged. Code holding a ChatEntryPoint reads the property for the
 * event it sends, for example chatListFetchStartedValue when a chat-list fetch starts, and needs
 * no per-event mapping. Every subclass is a singleton object that fills all ten constructor slots
 * with same-named constants, so adding an entry point means adding a constant to each of the nine
 * enums too.
 */
package com.cyratia.cyratia.analytics.sentry.chat

/**
 * Subclasses pass the ten arguments by position, so their order must follow this list; each enum
 * type differs, which makes a swapped pair fail to compile. The conversation success slot holds a
 * ChatConversationViewed constant, not one from a fetch-succeeded enum, so that event's entry
 * point comes from here.
 */
sealed class ChatEntryPoint(
    val name: String,
    val chatListFetchDelayedValue: com.cyratia.cyratia.analytics.ampli.ChatListFetchDelayed.ChatEntryPoint,
    val chatListFetchStartedValue: com.cyratia.cyratia.analytics.ampli.ChatListFetchStarted.ChatEntryPoint,
    val chatListFetchSucceededValue: com.cyratia.cyratia.analytics.ampli.ChatListFetchSucceeded.ChatEntryPoint,
    val chatListFetchFailedValue: com.cyratia.cyratia.analytics.ampli.ChatListFetchFailed.ChatEntryPoint,
    val chatConversationFetchDelayedValue: com.cyratia.cyratia.analytics.ampli.ChatConversationFetchDelayed.ChatEntryPoint,
    val chatConversationFetchStartedValue: com.cyratia.cyratia.analytics.ampli.ChatConversationFetchStarted.ChatEntryPoint,
    val chatConversationFetchSucceededValue: com.cyratia.cyratia.analytics.ampli.ChatConversationViewed.ChatEntryPoint,
    val chatConversationFetchFailedValue: com.cyratia.cyratia.analytics.ampli.ChatConversationFetchFailed.ChatEntryPoint,
    val chatDelayedDebugInfoValue: com.cyratia.cyratia.analytics.ampli.ChatDelayedDebugInfo.ChatEntryPoint,
) {
    /**
     * The name keeps its space, "Application Resumed", while the data object's generated toString
     * gives "ApplicationResumed", so code needing the readable label must use name.
     */
    data object ApplicationResumed : ChatEntryPoint(
        "Application Resumed",
        com.cyratia.cyratia.analytics.ampli.ChatListFetchDelayed.ChatEntryPoint.APPLICATION_RESUMED,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchStarted.ChatEntryPoint.APPLICATION_RESUMED,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchSucceeded.ChatEntryPoint.APPLICATION_RESUMED,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchFailed.ChatEntryPoint.APPLICATION_RESUMED,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchDelayed.ChatEntryPoint.APPLICATION_RESUMED,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchStarted.ChatEntryPoint.APPLICATION_RESUMED,
        com.cyratia.cyratia.analytics.ampli.ChatConversationViewed.ChatEntryPoint.APPLICATION_RESUMED,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchFailed.ChatEntryPoint.APPLICATION_RESUMED,
        com.cyratia.cyratia.analytics.ampli.ChatDelayedDebugInfo.ChatEntryPoint.APPLICATION_RESUMED,
    )
    /**
     * Every one of the nine enum slots gets MESSAGES_TAB, keeping all events of a session tagged
     * with the same entry point.
     */
    data object MessagesTab : ChatEntryPoint(
        "Messages Tab",
        com.cyratia.cyratia.analytics.ampli.ChatListFetchDelayed.ChatEntryPoint.MESSAGES_TAB,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchStarted.ChatEntryPoint.MESSAGES_TAB,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchSucceeded.ChatEntryPoint.MESSAGES_TAB,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchFailed.ChatEntryPoint.MESSAGES_TAB,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchDelayed.ChatEntryPoint.MESSAGES_TAB,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchStarted.ChatEntryPoint.MESSAGES_TAB,
        com.cyratia.cyratia.analytics.ampli.ChatConversationViewed.ChatEntryPoint.MESSAGES_TAB,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchFailed.ChatEntryPoint.MESSAGES_TAB,
        com.cyratia.cyratia.analytics.ampli.ChatDelayedDebugInfo.ChatEntryPoint.MESSAGES_TAB,
    )
    /**
     * Nine slots, all PUSH_NOTIFICATION; the label is "Push Notification".
     */
    data object PushNotification : ChatEntryPoint(
        "Push Notification",
        com.cyratia.cyratia.analytics.ampli.ChatListFetchDelayed.ChatEntryPoint.PUSH_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchStarted.ChatEntryPoint.PUSH_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchSucceeded.ChatEntryPoint.PUSH_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchFailed.ChatEntryPoint.PUSH_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchDelayed.ChatEntryPoint.PUSH_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchStarted.ChatEntryPoint.PUSH_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatConversationViewed.ChatEntryPoint.PUSH_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchFailed.ChatEntryPoint.PUSH_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatDelayedDebugInfo.ChatEntryPoint.PUSH_NOTIFICATION,
    )
    /**
     * Nine slots, all SNACKBAR_NOTIFICATION; the label is "Snackbar Notification".
     */
    data object SnackbarNotification : ChatEntryPoint(
        "Snackbar Notification",
        com.cyratia.cyratia.analytics.ampli.ChatListFetchDelayed.ChatEntryPoint.SNACKBAR_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchStarted.ChatEntryPoint.SNACKBAR_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchSucceeded.ChatEntryPoint.SNACKBAR_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchFailed.ChatEntryPoint.SNACKBAR_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchDelayed.ChatEntryPoint.SNACKBAR_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchStarted.ChatEntryPoint.SNACKBAR_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatConversationViewed.ChatEntryPoint.SNACKBAR_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchFailed.ChatEntryPoint.SNACKBAR_NOTIFICATION,
        com.cyratia.cyratia.analytics.ampli.ChatDelayedDebugInfo.ChatEntryPoint.SNACKBAR_NOTIFICATION,
    )
    /**
     * Fills every slot with the UNKNOWN constant of each enum, so an unset entry point still maps
     * to a valid value in every event.
     */
    data object Unknown : ChatEntryPoint(
        "Unknown",
        com.cyratia.cyratia.analytics.ampli.ChatListFetchDelayed.ChatEntryPoint.UNKNOWN,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchStarted.ChatEntryPoint.UNKNOWN,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchSucceeded.ChatEntryPoint.UNKNOWN,
        com.cyratia.cyratia.analytics.ampli.ChatListFetchFailed.ChatEntryPoint.UNKNOWN,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchDelayed.ChatEntryPoint.UNKNOWN,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchStarted.ChatEntryPoint.UNKNOWN,
        com.cyratia.cyratia.analytics.ampli.ChatConversationViewed.ChatEntryPoint.UNKNOWN,
        com.cyratia.cyratia.analytics.ampli.ChatConversationFetchFailed.ChatEntryPoint.UNKNOWN,
        com.cyratia.cyratia.analytics.ampli.ChatDelayedDebugInfo.ChatEntryPoint.UNKNOWN,
    )
}
