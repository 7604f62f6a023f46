/*
 * Runs a suspend block only after Firebase authentication reports Ready, and otherwise hands the
 * failure to a caller-supplied fallback. executeWithFirebaseAuth calls attemptAuth, which wraps
 * authAndReportFirebaseIfNecessary in a Sentry subtrace and closes it with a status that matches
 * the result. The inner call reports each failed attempt to the chat session tracker, tagged with
 * the attempt number. A first failure is retried once after deauthenticate, except Forbidden and
 * BadRequest errors, which go straight to onAuthFailure. On every path exactly one of execution or
 * onAuthFailure runs, once, and its value is returned.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.analytics.sentry.SentryTransaction
import com.cyratia.cyratia.analytics.sentry.SentryTransactionManager
import com.cyratia.cyratia.analytics.sentry.subtraceStart
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatEvent
import com.cyratia.cyratia.analytics.sentry.chat.SentryChatSessionTracker
import com.cyratia.cyratia.lumberjack.Lumberjack

import io.sentry.SpanStatus

import timber.log.Timber

private const val EXECUTE_WITH_FIREBASE_AUTH_TAG = "executeWithFirebaseAuth"

suspend fun <T> FirebaseAuthRepository.executeWithFirebaseAuth(
    logTag: String,
    sentryChatSessionTracker: SentryChatSessionTracker,
    execution: suspend () -> T,
    onAuthFailure: (suspend (FirebaseAuthResult.Error?) -> T),
): T {
    Timber.i("$EXECUTE_WITH_FIREBASE_AUTH_TAG attempting to execute $logTag with firebase auth")

    // ATTEMPT 1st STRATEGY:
    var authResult = attemptAuth(logTag, sentryChatSessionTracker, authAttemptCount = 1)

    // A Ready first result skips the retry and falls through to execution.
    if (authResult is FirebaseAuthResult.Ready) {
        Timber.i("$EXECUTE_WITH_FIREBASE_AUTH_TAG attempt 1 auth successful for: $logTag")
    }
    else {
        // Forbidden and BadRequest errors return immediately without a second attempt; any other
        // non-Ready result, including ones that are not Error, is retried.
        if (authResult is FirebaseAuthResult.Error.SnapiForbidden) {
            Timber.w("$EXECUTE_WITH_FIREBASE_AUTH_TAG team access revoked for: $logTag... returning (Forbidden)")
            return onAuthFailure(authResult)
        }
        if (authResult is FirebaseAuthResult.Error.SnapiBadRequest) {
            Timber.w("$EXECUTE_WITH_FIREBASE_AUTH_TAG team access revoked for: $logTag... returning (Bad Request)")
            return onAuthFailure(authResult)
        }

        Timber.w("$EXECUTE_WITH_FIREBASE_AUTH_TAG attempt 1 auth failed for: $logTag... retrying")
        deauthenticate() // Prepare for a clean auth attempt

        // ATTEMPT 2nd STRATEGY:
        // Reset and attempt to authenticate again.

        authResult = attemptAuth(logTag, sentryChatSessionTracker, authAttemptCount = 2)
    }

    // When the first attempt failed, only the second attempt's result decides here; a second
    // failure is never retried.
    return if (authResult is FirebaseAuthResult.Ready) {
        Timber.i("$EXECUTE_WITH_FIREBASE_AUTH_TAG executing...: $logTag")
        execution()
    } else {
        // Results that are neither Ready nor Error have no label, so the suffix is empty for them.
        val authResultTxt = if (authResult is FirebaseAuthResult.Error) ": ${authResult.label}" else ""
        Timber.e("$EXECUTE_WITH_FIREBASE_AUTH_TAG auth failed: $logTag$authResultTxt")
        Lumberjack().log("Firebase authentication failed for $logTag$authResultTxt")
        // The as? cast passes null when the result is neither Ready nor Error, so onAuthFailure
        // must accept null.
        onAuthFailure(authResult as? FirebaseAuthResult.Error)
    }
}

private suspend fun FirebaseAuthRepository.attemptAuth(logTag: String, sentryChatSessionTracker: SentryChatSessionTracker, authAttemptCount: Int): FirebaseAuthResult {
    // The subtrace is always filed under LoadConversationList whatever the caller, and
    // subtraceStart can yield null, hence the ?. calls below.
    val subtrace = SentryTransactionManager.subtraceStart(SentryTransaction.LoadConversationList, "authAndReportFirebaseIfNecessary")
    val authResult = authAndReportFirebaseIfNecessary(logTag, sentryChatSessionTracker, authAttemptCount)
    // Error maps to INTERNAL_ERROR, Ready to OK, and any other result to UNKNOWN.
    when (authResult) {
        is FirebaseAuthResult.Error -> {
            subtrace?.finish(SpanStatus.INTERNAL_ERROR)
        }

        is FirebaseAuthResult.Ready -> {
            subtrace?.finish(SpanStatus.OK)
        }

        else -> {
            subtrace?.finish(SpanStatus.UNKNOWN)
        }
    }

    return authResult
}

private suspend fun FirebaseAuthRepository.authAndReportFirebaseIfNecessary(
    logTag: String,
    sentryChatSessionTracker: SentryChatSessionTracker,
    authAttemptCount: Int,
): FirebaseAuthResult {
    val authResult = authenticateWithFirebaseIfNecessary()
    if (authResult !is FirebaseAuthResult.Ready) {
        // The event name joins logTag and the attempt number, e.g. tag "X" on attempt 2 gives
        // "X_Attempt2".
        sentryChatSessionTracker.reportChatEvent(SentryChatEvent.Error.FirebaseAuthenticationUnsuccessful("${logTag}_Attempt${authAttemptCount}"))
        // An Error result also reports its own sentryChatError, so each failed Error attempt
        // produces two events.
        if (authResult is FirebaseAuthResult.Error) {
            sentryChatSessionTracker.reportChatEvent(authResult.sentryChatError)
        }
    }
    return authResult
}
