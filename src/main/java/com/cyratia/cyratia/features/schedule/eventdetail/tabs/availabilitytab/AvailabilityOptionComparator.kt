/*
 * Sorts availability options by a fixed rank, so that rows can be grouped by reply status.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

import com.cyratia.cyratia.features.schedule.eventdetail.tabs.eventdetailtab.AvailabilityOption

// Order is by going, maybe, not_going, not_selected
class AvailabilityOptionComparator: Comparator<AvailabilityOption> {
    /**
     * Compares hand-assigned ranks rather than declaration order. For example, MAYBE (1) against
     * NOT_GOING (2) gives a negative result.
     */
    override fun compare(o1: AvailabilityOption, o2: AvailabilityOption): Int {
        val ordinal1 = o1.toRank()
        val ordinal2 = o2.toRank()
        return ordinal1.compareTo(ordinal2)
    }

    private fun AvailabilityOption?.toRank(): Int {
        return when(this) {
            AvailabilityOption.GOING -> 0
            AvailabilityOption.MAYBE -> 1
            AvailabilityOption.NOT_GOING -> 2
            AvailabilityOption.NOT_SELECTED -> 3
            // The receiver is nullable, and null ranks after every option.
            null -> 4
        }
    }
}
