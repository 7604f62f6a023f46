/*
 * Defines the three row kinds of a team health check list: a status header with a count, a member
 * row, and a footer.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck

import com.cyratia.cyratia.core.models.snapi.HealthCheckQuestionnaire
import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus

sealed class TeamHealthCheckAdapterItem {
    data class Header(val headerStatus: HealthCheckStatus, val count: Int) : TeamHealthCheckAdapterItem()
    data class Member(val imageUrl: String?, val memberName: String,
                      val healthCheckQuestionnaire: HealthCheckQuestionnaire,
                      val memberHealthStatus: HealthCheckStatus) : TeamHealthCheckAdapterItem()
    /**
     * Declared as an object, so every footer is one shared instance carrying no data.
     */
    object Footer: TeamHealthCheckAdapterItem()
}
