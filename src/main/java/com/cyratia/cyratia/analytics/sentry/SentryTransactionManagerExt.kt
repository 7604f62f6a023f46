package com.cyratia.cyratia.analytics.sentry

/**
 * Triggers the start of a sub-span under an active transaction, uniquely identified by its corresponding name.
 * In the case there is no active transaction, the sub-span is not started.
 */
fun SentryTransactionManager.subtraceStart(
    sentryTransaction: SentryTransaction,
    subtraceName: String,
) = getActiveTransaction(sentryTransaction)?.startChild(subtraceName)
