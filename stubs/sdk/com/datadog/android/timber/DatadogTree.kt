// Stand-in for dd-sdk-android-timber (not served for Datadog 3.x, which is what is served): a Timber tree that
// sends each log to the given Datadog Logger.
package com.datadog.android.timber

import com.datadog.android.log.Logger
import timber.log.Timber

class DatadogTree(private val logger: Logger) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        logger.log(priority, message, t, if (tag != null) mapOf("timber.tag" to tag) else emptyMap())
    }
}
