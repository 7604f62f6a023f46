/*
 * Keeps at most one live Sentry transaction per SentryTransaction preset in a process-wide map, so
 * separate call sites can start, annotate and finish the same transaction. Calls are expected in
 * start, use, finish order. Out-of-order calls go through reportOperationFailed, which does
 * nothing, logs at the chosen level, or throws.
 */
package com.cyratia.cyratia.analytics.sentry

import io.sentry.ITransaction
import io.sentry.Sentry
import io.sentry.SpanStatus
import timber.log.Timber

/**
 * Class to manage performance-oriented transactions that happen across a session.
 * These transactions include traces, spans, and sub-spans.
 *
 * Manages preset transactions that span across a user's session in the app.
 * At most one active transaction is kept per preset transaction.
 */
object SentryTransactionManager {
    /**
     * Keys for tags that can be set on a trace or span/subspan.
     */
    const val TRACE_TAG_KEY_TEAM_ID = "conversation_team_id"
    const val TRACE_TAG_KEY_CONVERSATION_ID = "conversation_id"
    const val TRACE_TAG_KEY_CONVERSATION_GROUP_UID = "conversation_group_uid"
    const val TRACE_TAG_KEY_CONVERSATION_GROUP_TYPE = "conversation_group_type"
    const val TRACE_TAG_KEY_CONVERSATION_CREATOR_ID = "conversation_creator_id"
    const val TRACE_TAG_KEY_CONVERSATION_USER_COUNT = "conversation_user_count"
    const val TRACE_TAG_KEY_CONVERSATION_MESSAGE_COUNT = "conversation_message_count"

    private const val TRACE_TAG_KEY_SPAN_STATUS_MESSAGE = "span_status_message"

    /**
     * Presets are data objects, so each key has a single instance, and a preset holds at most one
     * transaction.
     */
    private val transactions = mutableMapOf<SentryTransaction, ITransaction>()

    fun startTransaction(
        sentryTransaction: SentryTransaction,
        postStartAction: (ITransaction) -> Unit = { },
        failureAction: OperationFailureAction = OperationFailureAction.LOG_DEBUG,
    ): ITransaction? {
        // A second start for a live preset is refused instead of replacing it, so the first
        // transaction stays reachable; the caller gets null, or an exception under CRASH.
        if (transactions[sentryTransaction] != null) {
            reportOperationFailed(
                sentryTransaction = sentryTransaction,
                operationName = "start_transaction",
                operationDescription = "Attempted to start a transaction that already exists.",
                failureAction = failureAction,
            )

            return null
        }

        // The metric name serves as both name and operation; for example, ChatSession starts as
        // "chat_session"/"chat_session".
        return Sentry
            .startTransaction(sentryTransaction.metricName, sentryTransaction.metricName)
            .also { transaction ->
                transactions[sentryTransaction] = transaction
                // Runs after the map is updated, so the action can already find this transaction
                // through getActiveTransaction.
                postStartAction(transaction)
            }
    }

    fun finishTransaction(
        sentryTransaction: SentryTransaction,
        status: SpanStatus,
        message: String? = null,
        preCompletionAction: (ITransaction) -> Unit = { },
        failureAction: OperationFailureAction = OperationFailureAction.LOG_DEBUG,
    ) {
        val existingTransaction = transactions[sentryTransaction]
        if (existingTransaction == null) {
            reportOperationFailed(
                sentryTransaction = sentryTransaction,
                operationName = "finish_transaction",
                operationDescription = "Attempted to finish a transaction that doesn't exist.",
                failureAction = failureAction,
            )

            return
        }

        // Removed before the finish steps, so the preset can be started again and a repeated
        // finish is reported as a failure rather than finishing twice.
        transactions.remove(sentryTransaction)
        existingTransaction.apply {
            this.status = status
            // The message is stored as a tag, not as a status description, and a null message sets
            // no tag.
            message?.let { setTag(TRACE_TAG_KEY_SPAN_STATUS_MESSAGE, message) }
            // Runs after status and tag are set but before finish, so it can still add data.
            preCompletionAction(existingTransaction)
            finish()
        }
    }

    fun applyToActiveTransaction(
        sentryTransaction: SentryTransaction,
        operationName: String,
        operationDescription: String,
        action: (ITransaction) -> Unit,
        failureAction: OperationFailureAction = OperationFailureAction.LOG_DEBUG,
    ) {
        val existingTransaction = transactions[sentryTransaction]
        if (existingTransaction == null) {
            reportOperationFailed(
                sentryTransaction = sentryTransaction,
                operationName = operationName,
                operationDescription = operationDescription,
                failureAction = failureAction,
            )

            return
        }

        action(existingTransaction)
    }

    /**
     * Null when the preset was never started or has already been finished.
     */
    fun getActiveTransaction(sentryTransaction: SentryTransaction) = transactions[sentryTransaction]

    private fun reportOperationFailed(
        sentryTransaction: SentryTransaction,
        operationName: String,
        operationDescription: String,
        failureAction: OperationFailureAction,
    ) {
        // For example, finishing ChatSession with nothing live gives "Failed finish_transaction
        // for chat_session: Attempted to finish a transaction that doesn't exist."
        val logMessage = "Failed $operationName for ${sentryTransaction.metricName}: $operationDescription"
        when (failureAction) {
            OperationFailureAction.NOTHING -> {
                // No-op
            }

            OperationFailureAction.LOG_DEBUG -> Timber.d(logMessage)
            OperationFailureAction.LOG_INFO -> Timber.i(logMessage)
            OperationFailureAction.LOG_WARN -> Timber.w(logMessage)
            OperationFailureAction.LOG_ERROR -> Timber.e(logMessage)
            OperationFailureAction.CRASH -> throw RuntimeException(logMessage)
        }
    }
}
