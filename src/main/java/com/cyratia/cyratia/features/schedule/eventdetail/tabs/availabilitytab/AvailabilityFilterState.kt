/*
 * Says whether the member filter selector is shown; only the shown state must carry a non-null
 * selection plus its list of options.
 */
package com.cyratia.cyratia.features.schedule.eventdetail.tabs.availabilitytab

sealed class AvailabilityFilterState {
    data class HideMemberFilter(val selectedFilter: AvailabilityFilter?) : AvailabilityFilterState()

    data class ShowMemberFilter(val selectedFilter: AvailabilityFilter, val filterOptions: List<AvailabilityFilter>) :
        AvailabilityFilterState()
}
