/*
 * Routes app logging to both logcat and Firebase Crashlytics. log always writes at error level,
 * then may add the message as a Crashlytics breadcrumb and may record an exception. The class and
 * its methods are open, so a subclass can change where logs go.
 */
package com.cyratia.lumberjack

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

open class Lumberjack {
    companion object {
        private const val LOG_TAG: String = "tsd"
    }

    open fun setUserId(userId: String) {
        with (FirebaseCrashlytics.getInstance()) {
            setUserId(userId)
            // The ID is also stored as a custom key, so it shows among the report's key values.
            setCustomKey("user_id", userId)
        }
    }

    open fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    open fun log(msg: String? = null, e: Throwable? = null, tag: String = LOG_TAG, attachToNextException: Boolean = false,
    recordException: Boolean = false) {
        Log.e(tag, msg, e)
        crashlytics(attachToNextException, recordException, tag, msg, e)
    }

    private fun crashlytics(attachToNextException: Boolean = false, recordException: Boolean = false, tag: String? = null,
                            msg: String? = null, exception: Throwable? = null) {
        if (attachToNextException && msg != null) {
            // log always passes a non-null tag, so with the default tag a message "x" becomes
            // "tsd/x".
            val fullMessageForCrashlytics = tag?.let { "$tag/$msg" } ?: msg
            FirebaseCrashlytics.getInstance().log(fullMessageForCrashlytics)
        }
        // The breadcrumb is written first, so a report recorded in the same call already includes
        // it.
        if (recordException) {
            // Without a throwable, record a synthetic one carrying the message
            val ex = exception ?: Exception(msg)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }
}
