package com.cyratia.cyratia.analytics.sentry.chat

/**
 * Interface for reporting chat analytics/diagnostic events related to a chat session
 */
interface SentryChatSessionTracker {
    /**
     * Declared var, so callers can assign it directly as well as through reportChatEntryPoint.
     */
    var chatEntryPoint: ChatEntryPoint

    fun reportChatEntryPoint(chatEntryPoint: ChatEntryPoint)

    fun reportChatEvent(sentryChatEvent: SentryChatEvent)

    fun reportSessionAndClear(clearReason: SentryChatClearReason)
}
