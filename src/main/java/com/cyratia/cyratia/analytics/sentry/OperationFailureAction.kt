package com.cyratia.cyratia.analytics.sentry

/**
 * Types of actions to take when responding
 * to operation failures, so that we don't need
 * to log a message, or log a message at a certain log level,
 * or crash (like from an `error` call). Default implementation
 * logs the error as a debug message.
 */
enum class OperationFailureAction {
    /**
     * NOTHING drops the failure silently. CRASH makes the calling operation throw.
     */
    NOTHING,
    LOG_DEBUG,
    LOG_INFO,
    LOG_WARN,
    LOG_ERROR,
    CRASH,
}
