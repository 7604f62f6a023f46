package com.cyratia.cyratia.analytics.sentry

/**
 * User-session transactions that will start and complete at specific times in the app lifecycle.
 * These can be started and finished through `SentryTransactionManager`, which is meant to help make sure that
 * interactions with long-running transactions are all safely contained on one singleton.
 */
sealed class SentryTransaction(
    val metricName: String,
) {
    /**
     * Data objects are singletons, so each is a stable map key in SentryTransactionManager, giving
     * at most one active transaction per preset.
     */
    data object LoadConversationList : SentryTransaction(LOAD_CONVERSATION_LIST_METRIC_NAME)
    data object LoadConversation : SentryTransaction(LOAD_CONVERSATION_METRIC_NAME)
    data object ChatSession : SentryTransaction(CHAT_SESSION_METRIC_NAME)

    companion object {
        const val LOAD_CONVERSATION_LIST_METRIC_NAME = "load_conversation_list"
        const val LOAD_CONVERSATION_METRIC_NAME = "load_conversation"
        const val CHAT_SESSION_METRIC_NAME = "chat_session"

        /**
         * The tag key for how a conversation load began, with its two expected values below.
         */
        const val LOAD_CONVERSATION_ENTRY_POINT = "entry_point"
        const val LOAD_CONVERSATION_ENTRY_POINT_NAVIGATION = "navigation"
        const val LOAD_CONVERSATION_ENTRY_POINT_DEEPLINK = "deeplink"

        /**
         * Tag keys for describing a chat session: why it started or cleared, and its actions and
         * errors.
         */
        const val CHAT_SESSION_START_REASON = "start_reason"
        const val CHAT_SESSION_CLEAR_REASON = "clear_reason"
        const val CHAT_SESSION_ACTION_SET = "action_set"
        const val CHAT_SESSION_ERROR_SET = "error_set"
        const val CHAT_SESSION_ACTION_COUNT = "action_count"
        const val CHAT_SESSION_ERROR_COUNT = "error_count"
    }
}
