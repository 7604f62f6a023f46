/*
 * Pairs an optional user id with an optional analytics Identify payload.
 */
package com.cyratia.cyratia.features.team.model

import com.cyratia.cyratia.analytics.ampli.Identify

data class TeamAnalyticsInfo(
    val userId: String?,
    val identify: Identify?
)
