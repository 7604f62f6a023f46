/*
 * Declares update checks: a version query, a setter for the declined version, and a
 * minimum-version signal.
 */
package com.cyratia.cyratia.update

import kotlinx.coroutines.flow.SharedFlow

interface ApplicationUpdateManager {

    val minimumVersionUpdated: SharedFlow<Unit>
    fun getVersionUpdateInformation(): Pair<String, Boolean>?

    fun setLastDeclinedRecommendedMinimumVersion(version: String)
}
