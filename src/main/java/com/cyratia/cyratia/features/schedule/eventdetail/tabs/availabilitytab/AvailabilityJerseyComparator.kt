package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

class AvailabilityJerseyComparator : AvailabilityComparator() {
    /**
     * Jersey numbers compare as numbers, so 9 sorts before 10.
     */
    override fun compare(o1: AvailabilityListItemState.Item, o2: AvailabilityListItemState.Item): Int {
        return o1.jerseyNumberAsLong.compareTo(o2.jerseyNumberAsLong)
    }
}
