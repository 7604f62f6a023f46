/*
 * Sends error logs both to Sentry's logcat adapter and to Crashlytics. Each log call goes to
 * Sentry first, then optionally adds the message to the Crashlytics log and records an exception.
 * setCustomKey passes its pair straight to the same Crashlytics instance.
 */
package com.cyratia.cyratia.lumberjack

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.android.core.SentryLogcatAdapter

open class Lumberjack(
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
) {

    open fun setCustomKey(key: String, value: String) {
        crashlytics.setCustomKey(key, value)
    }

    @JvmOverloads
    open fun log(msg: String? = null, e: Throwable? = null, tag: String? = LOG_TAG, attachToNextException: Boolean = true, recordException: Boolean = true) {
        SentryLogcatAdapter.e(tag, msg, e)

        crashlytics(attachToNextException, recordException, tag, msg, e)
    }

    private fun crashlytics(attachToNextException: Boolean = false, recordException: Boolean = false, tag: String? = null, msg: String? = null, exception: Throwable? = null) {
        if (attachToNextException && msg != null) {
            crashlytics.log(
                if (tag == null) {
                    msg
                } else {
                    "$tag/$msg"
                }
            )
        }

        if (recordException) {
            // Without a throwable, an Exception wrapping msg is recorded, so a message-only call
            // still produces a Crashlytics report.
            val e = exception ?: Exception(msg)
            crashlytics.recordException(e)
        }
    }

    companion object {
        private const val LOG_TAG = "tsd"
    }
}
