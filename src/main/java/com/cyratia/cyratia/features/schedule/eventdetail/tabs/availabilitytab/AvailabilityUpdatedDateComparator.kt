package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

class AvailabilityUpdatedDateComparator : AvailabilityComparator() {
    /**
     * Ascending order puts oldest updates first; undated items precede any post-epoch date.
     */
    override fun compare(o1: AvailabilityListItemState.Item, o2: AvailabilityListItemState.Item): Int {
        // Items without an update date sort as if updated at epoch 0
        return (o1.updatedAt?.millis ?: 0L).compareTo(o2.updatedAt?.millis ?: 0L)
    }
}
