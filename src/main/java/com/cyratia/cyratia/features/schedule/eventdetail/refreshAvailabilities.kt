/*
 * Unlike the other refresh helpers, this always forces an availabilities reload and takes no flag.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

internal suspend fun EventDetailViewModel.refreshAvailabilities() {
    availabilitiesResource.forceRefresh()
}
