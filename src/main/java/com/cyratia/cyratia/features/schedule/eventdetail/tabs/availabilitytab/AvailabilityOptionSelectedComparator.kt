/*
 * Sorts list items by the option each member chose, through AvailabilityOptionComparator.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

class AvailabilityOptionSelectedComparator: AvailabilityComparator() {
    override fun compare(o1: AvailabilityListItemState.Item, o2: AvailabilityListItemState.Item): Int {
        val op1 = o1.availOptionChosen
        val op2 = o2.availOptionChosen
        // Members with the same option compare as 0.
        return AvailabilityOptionComparator().compare(op1, op2)
    }
}
