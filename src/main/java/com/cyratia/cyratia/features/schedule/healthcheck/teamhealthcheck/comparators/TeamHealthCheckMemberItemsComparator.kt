/*
 * Orders member rows by their health status through the status comparator, so members with failed
 * checks sort ahead of unknown and verified ones.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.comparators

import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckAdapterItem
import java.util.Comparator

class TeamHealthCheckMemberItemsComparator(
    private val healthCheckStatusComparator: TeamHealthCheckHealthCheckStatusComparator =
        TeamHealthCheckHealthCheckStatusComparator()
) : Comparator<TeamHealthCheckAdapterItem.Member?> {
    override fun compare(o1: TeamHealthCheckAdapterItem.Member?, o2: TeamHealthCheckAdapterItem.Member?): Int {
        // A null on either side compares as equal to the other item.
        if (o1 == null || o2 == null) {
            return 0
        }

        return healthCheckStatusComparator.compare(o1.memberHealthStatus, o2.memberHealthStatus)
    }
}
