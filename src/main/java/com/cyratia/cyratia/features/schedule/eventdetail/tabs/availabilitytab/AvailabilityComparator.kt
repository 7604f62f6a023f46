/*
 * Shared base type for comparators that order availability list items.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

abstract class AvailabilityComparator : Comparator<AvailabilityListItemState.Item>
