/*
 * Holds a member count, either as one total or as a total with separate male, female and other
 * counts.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

sealed class UserCount {
    data class TotalUserCount(
            val count: Int
    ) : UserCount()

    data class CoEdUserCount(
            val count: Int,
            val maleCount: Int,
            val femaleCount: Int,
            val otherCount: Int
    ) : UserCount()
}
