/*
 * Orders availability items by creation time, earliest first.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

class AvailabilityCreatedDateComparator : AvailabilityComparator() {

    override fun compare(o1: AvailabilityListItemState.Item, o2: AvailabilityListItemState.Item): Int {
        // Missing dates become 0, so undated items sort before every dated item.
        val date1 = o1.createdAt?.millis ?: 0L
        val date2 = o2.createdAt?.millis ?: 0L
        return date1.compareTo(date2)
    }
}
