/*
 * Collects timestamped chat events in a singleton and, on each report, turns them into one Sentry
 * ChatSession transaction. Every mutation and the report run under the object's own lock, so
 * events recorded from different threads form one ordered list. A report logs every event,
 * classifies the session from the distinct error and action names, and reaches Sentry only when at
 * least one error or action exists. Both report branches reset the entry point and the event list,
 * so each report ends exactly one session.
 */
package com.cyratia.cyratia.analytics.sentry.chat

import com.cyratia.cyratia.analytics.sentry.OperationFailureAction
import com.cyratia.cyratia.analytics.sentry.SentryTransaction
import com.cyratia.cyratia.analytics.sentry.SentryTransactionManager
import io.sentry.SpanStatus
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import timber.log.Timber

// Prefix for chat session log entries.
private const val SENTRY_CHAT_SESSION = "SentryChatSession"

/**
 * Tracks information about a chat session and handles sending the info to Sentry.
 */
object SentryChatSessionTrackerImpl : SentryChatSessionTracker {

    // Entry point that started the current chat session.
    override var chatEntryPoint: ChatEntryPoint = ChatEntryPoint.Unknown

    // Track chat events and the timestamp they occurred.
    private val chatEvents = mutableListOf<Pair<Instant, SentryChatEvent>>()

    // Logging formatter to display event timestamps.
    private val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

    // Record a chat event with the current time.
    override fun reportChatEvent(sentryChatEvent: SentryChatEvent) {
        synchronized(this) {
            // Events are appended in arrival order under the lock, which is the order the report
            // later logs them in.
            chatEvents.add(Pair(Instant.ofEpochMilli(System.currentTimeMillis()), sentryChatEvent))
        }
    }

    // Report the chat session to the Sentry Transaction Manager and logging.
    override fun reportSessionAndClear(clearReason: SentryChatClearReason) {
        synchronized(this) {
            // Classified before the loop; the result decides both whether Sentry is contacted and
            // the transaction's operation name.
            val sessionType = sessionType()
            var containsSnapiForbidden = false

            chatEvents.forEach {
                val logPrefix = when (it.second) {
                    is SentryChatEvent.Info -> {
                        "Info"
                    }
                    is SentryChatEvent.Error -> {
                        // One SnapiForbidden anywhere in the session makes the final status
                        // PERMISSION_DENIED, even when other error types are also present.
                        if (it.second is SentryChatEvent.Error.SnapiForbidden) containsSnapiForbidden = true
                        "Error"
                    }
                    is SentryChatEvent.Action -> {
                        "Action"
                    }
                }
                // Every event is logged, Info included, although Info events never affect the
                // session type or the Sentry tags.
                Timber.i("${dateTimeFormatter.format(it.first)}: $SENTRY_CHAT_SESSION $logPrefix - ${it.second}")
            }

            // Sessions holding only Info events, or no events, skip Sentry and are just logged and
            // cleared.
            if (sessionType != ChatSessionType.NoErrorsOrActions) {
                SentryTransactionManager.startTransaction(
                    sentryTransaction = SentryTransaction.ChatSession,
                    failureAction = OperationFailureAction.LOG_ERROR
                )
                // These are sets of distinct names, so three events with the same error name give
                // an error_count of "1".
                val errorEvents = extractEventNames<SentryChatEvent.Error>()
                val actionEvents = extractEventNames<SentryChatEvent.Action>()

                // Status precedence: no errors gives OK; otherwise PERMISSION_DENIED beats
                // INTERNAL_ERROR.
                SentryTransactionManager.finishTransaction(
                    sentryTransaction = SentryTransaction.ChatSession,
                    status = if (errorEvents.isEmpty()) {
                        SpanStatus.OK
                    } else {
                        if (containsSnapiForbidden) {
                            SpanStatus.PERMISSION_DENIED
                        } else {
                            SpanStatus.INTERNAL_ERROR
                        }
                    },
                    preCompletionAction = { transaction -> with(transaction) {
                        // For a data object, toString() yields its simple name, e.g.
                        // "ErrorsWithActions".
                        operation = sessionType.toString()
                        setTag("start_reason", chatEntryPoint.name)
                        setTag("clear_reason", clearReason.toString())
                        setTag("error_count", errorEvents.size.toString())
                        setTag("action_count", actionEvents.size.toString())
                        // Set.toString() renders as "[A, B]"; the set tags are added only when
                        // non-empty.
                        if (errorEvents.isNotEmpty()) setTag("error_set", errorEvents.toString())
                        if (actionEvents.isNotEmpty()) setTag("action_set", actionEvents.toString())
                    } },
                    failureAction = OperationFailureAction.LOG_ERROR
                )
                Timber.i("$SENTRY_CHAT_SESSION cleared $sessionType. Start Reason: (${chatEntryPoint.name}). Clear Reason: ($clearReason)")
                // Resetting to Unknown lets the next reportChatEntryPoint call set a fresh entry
                // point.
                chatEntryPoint = ChatEntryPoint.Unknown
                chatEvents.clear()
            } else {
                Timber.i("$SENTRY_CHAT_SESSION closed $sessionType. Clear Reason: $clearReason")
                chatEntryPoint = ChatEntryPoint.Unknown
                chatEvents.clear()
            }
        }
    }

    override fun reportChatEntryPoint(chatEntryPoint: ChatEntryPoint) {
        // Only the first entry point sticks; later calls are ignored until a report resets it to
        // Unknown. This runs under the same lock as the report.
        synchronized(this) {
            if (this.chatEntryPoint == ChatEntryPoint.Unknown) this.chatEntryPoint = chatEntryPoint
        }
    }

    /**
     * The reified safe cast keeps only events of subtype T; all other events map to null and are
     * dropped. The report calls this while holding the lock.
     */
    internal inline fun <reified T : SentryChatEvent> extractEventNames() = chatEvents.mapNotNull { (it.second as? T)?.name }.toSet()

    /**
     * Example: error names {A} with no action names fall through the first branch and match
     * ErrorsWithoutActions.
     */
    internal fun sessionType(): ChatSessionType {
        val errorEvents = extractEventNames<SentryChatEvent.Error>()
        val actionEvents = extractEventNames<SentryChatEvent.Action>()
        return when {
            errorEvents.isNotEmpty() && actionEvents.isNotEmpty() -> ChatSessionType.ErrorsWithActions
            errorEvents.isNotEmpty() && actionEvents.isEmpty() -> ChatSessionType.ErrorsWithoutActions
            errorEvents.isEmpty() && actionEvents.isNotEmpty() -> ChatSessionType.NoErrorsWithActions
            else -> ChatSessionType.NoErrorsOrActions
        }
    }

    /**
     * The four cases cover every combination of whether errors and actions are present; only
     * NoErrorsOrActions suppresses the Sentry transaction.
     */
    sealed class ChatSessionType {
        data object NoErrorsOrActions : ChatSessionType()
        data object ErrorsWithActions : ChatSessionType()
        data object ErrorsWithoutActions : ChatSessionType()
        data object NoErrorsWithActions : ChatSessionType()
    }
}
