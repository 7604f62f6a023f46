/*
 * Builds the Firebase Auth Failed event, always recording attempt count and failure label and
 * adding the failure description only when it is non-null, so a missing description leaves no key.
 */
package com.cyratia.cyratia.analytics.ampli

import com.amplitude.android.events.BaseEvent

class FirebaseAuthFailed(
    attemptCount: Int,
    authFailureLabel: String,
    authFailureDescription: String? = null,
) : BaseEvent() {

    init {
        eventType = "Firebase Auth Failed"
        eventProperties = mutableMapOf(
            *listOfNotNull(
                Pair("attempt_count", attemptCount),
                authFailureDescription?.let { Pair("auth_failure_description", it) },
                Pair("auth_failure_label", authFailureLabel),
            ).toTypedArray()
        )
    }
}
