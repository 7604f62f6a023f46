/*
 * Holds Android subscriptions with a staleness flag and an optional error; nothing stops a list
 * and an error being set together.
 */
package com.cyratia.core.data.task.get.result

import com.cyratia.core.models.Result
import com.cyratia.core.models.snapi.AndroidSubscription

data class GetAndroidSubscriptionsResult(
    val subscriptions: List<AndroidSubscription> = emptyList(),
    val isStale: Boolean = false,
    val error: Throwable? = null
) : Result
