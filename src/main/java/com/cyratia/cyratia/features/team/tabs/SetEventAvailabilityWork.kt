package com.cyratia.cyratia.features.team.tabs

import androidx.lifecycle.viewModelScope
import com.cyratia.core.models.AvailabilityStatus

internal suspend fun TeamTabsViewModel.setEventAvailabilityWork(
    availabilityId: String,
    status: AvailabilityStatus,
    includeHoyleInLoading: Boolean,
) {
    appSession.userSession().teamSession().eventRepository.updateAvailabilityStatus(
        availabilityId,
        status.statusCode,
    )
    // Reload only after the update call returns, so the refreshed availabilities and hoyle cards
    // reflect the new status.
    getMemberAvailabilities(true)
    // Either reload the hoyle cards behind the loading indicator or directly in this coroutine
    if (includeHoyleInLoading) {
        surf(viewModelScope) { teamRepo.hoyleCards(true) }
    } else {
        teamRepo.hoyleCards(true)
    }
}
