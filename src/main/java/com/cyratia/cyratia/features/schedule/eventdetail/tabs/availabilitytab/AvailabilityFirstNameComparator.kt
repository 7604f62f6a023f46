/*
 * Orders availability items by member first name using the natural compareTo ordering of that
 * field.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

class AvailabilityFirstNameComparator : AvailabilityComparator() {
    override fun compare(o1: AvailabilityListItemState.Item, o2: AvailabilityListItemState.Item): Int {
        return o1.memberFirstName.compareTo(o2.memberFirstName)
    }
}
