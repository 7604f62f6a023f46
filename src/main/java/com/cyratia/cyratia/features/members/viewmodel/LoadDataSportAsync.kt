package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team

// FUNCTIONS ======================================

/**
 * Loads and retrieves the [Sport] for a [team].
 *
 * @param team the current [Team].
 *
 * @return the [Sport].
 */

internal suspend fun MemberCreateEditViewModel.loadDataSportAsync(team: Team): Sport? {
    // The result is nullable, so callers must handle the case where no sport is returned.
    return snapiRepo.sportResource(team.sportId).firstSuccessData()
}
