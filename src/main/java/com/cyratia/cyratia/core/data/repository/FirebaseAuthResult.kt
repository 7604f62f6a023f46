/*
 * Represents a team's authentication state as a sealed hierarchy: not started, in progress, ready,
 * or failed with a specific error. Each error case turns its cause into a display label, an
 * optional description taken from the exception message, and the matching Sentry chat event, so
 * callers can report a failure without inspecting the exception. Every state except NotReady
 * carries the teamId it concerns. isCompleted separates waiting states from final ones.
 */
package com.cyratia.cyratia.core.data.repository

import com.cyratia.cyratia.analytics.sentry.chat.SentryChatEvent

sealed class FirebaseAuthResult {
    data object NotReady : FirebaseAuthResult()

    data class Authenticating(val teamId: String) : FirebaseAuthResult()

    data class Ready(val teamId: String) : FirebaseAuthResult()

    /**
     * Base for failures whose subclasses fix label and sentryChatError, so equality of the
     * data-class subtypes compares only teamId and the exception, not these derived fields.
     */
    sealed class Error(
        open val teamId: String,
        open val label: String,
        open val description: String? = null,
        open val sentryChatError: SentryChatEvent.Error
    ) : FirebaseAuthResult() {

        data class SnapiBadRequest(
            override val teamId: String,
            val exception: Exception
        ) : Error(
            teamId = teamId,
            label = "SnapiBadRequest",
            description = exception.message,
            sentryChatError = SentryChatEvent.Error.SnapiBadRequest
        )

        data class SnapiForbidden(
            override val teamId: String,
            val exception: Exception
        ) : Error(
            teamId = teamId,
            label = "SnapiForbidden",
            description = exception.message,
            sentryChatError = SentryChatEvent.Error.SnapiForbidden
        )

        /**
         * The same string, "SnapiOther" followed by snapiErrorCode, is used for both the label and
         * the Sentry event, so the two always match.
         */
        data class SnapiOther(
            override val teamId: String,
            val exception: Exception
        ) : Error(
            teamId = teamId,
            label = "SnapiOther${exception.snapiErrorCode}",
            description = exception.message,
            sentryChatError = SentryChatEvent.Error.SnapiOther("SnapiOther${exception.snapiErrorCode}")
        )

        data class SnapiTimeout(
            override val teamId: String,
            val exception: Exception
        ) : Error(
            teamId = teamId,
            label = "SnapiTimeout",
            description = exception.message,
            sentryChatError = SentryChatEvent.Error.SnapiTimeout
        )

        data class SnapiUnknownHostException(
            override val teamId: String,
            val exception: Exception
        ) : Error(
            teamId = teamId,
            label = "SnapiUnknownHostException",
            description = exception.message,
            sentryChatError = SentryChatEvent.Error.SnapiUnknownHostException
        )

        data class FirebaseAuthInvalidCredentials(
            override val teamId: String,
            val exception: Exception
        ) : Error(
            teamId = teamId,
            label = "FirebaseAuthInvalidCredentials",
            description = exception.message,
            sentryChatError = SentryChatEvent.Error.FirebaseAuthInvalidCredentials
        )

        /**
         * No exception exists here, so description stays null.
         */
        data class FirebaseAuthNoUser(
            override val teamId: String
        ) : Error(
            teamId = teamId,
            label = "FirebaseAuthNoUser",
            sentryChatError = SentryChatEvent.Error.FirebaseAuthNoUser
        )

        data class FirebaseAuthOther(
            override val teamId: String,
            val exception: Exception
        ) : Error(
            teamId = teamId,
            label = "FirebaseAuthOther",
            description = exception.message,
            sentryChatError = SentryChatEvent.Error.FirebaseAuthOther
        )

        /**
         * Unlike the other cases, the label is computed from the exception, so it can differ
         * between two instances.
         */
        data class FirebaseException(
            override val teamId: String,
            val exception: Exception
        ) : Error(
            teamId = teamId,
            label = exception.toFirebaseExceptionDescription(),
            description = exception.message,
            sentryChatError = SentryChatEvent.Error.FirebaseException
        )
    }

    /**
     * True for Ready and every Error subtype, while NotReady and Authenticating count as still
     * pending.
     */
    fun isCompleted(): Boolean = this is Ready || this is Error
}
