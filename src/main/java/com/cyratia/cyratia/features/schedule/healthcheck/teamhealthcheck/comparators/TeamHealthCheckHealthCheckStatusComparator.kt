/*
 * Orders health check statuses so that failed checks come first, then unknown, then verified, with
 * a missing status after all of them.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.comparators

import com.cyratia.cyratia.core.models.snapi.HealthCheckStatus
import java.util.Comparator

class TeamHealthCheckHealthCheckStatusComparator : Comparator<HealthCheckStatus?> {
    override fun compare(o1: HealthCheckStatus?, o2: HealthCheckStatus?): Int {
        return rank(o1).compareTo(rank(o2))
    }

    // Lower ranks sort first; a missing status sorts last
    private fun rank(healthCheckStatus: HealthCheckStatus?): Int {
        // For example, sorting VERIFIED, null, FAILED, UNKNOWN gives FAILED, UNKNOWN, VERIFIED,
        // null.
        return when (healthCheckStatus) {
            HealthCheckStatus.FAILED -> {
                0
            }
            HealthCheckStatus.UNKNOWN -> {
                1
            }
            HealthCheckStatus.VERIFIED -> {
                2
            }
            null -> {
                4
            }
        }
    }
}
