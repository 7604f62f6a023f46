/*
 * Loads the team through the wrapper's team repository resource; the result can be null.
 */
package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData
import com.cyratia.cyratia.core.models.snapi.Team

/**
 * Fetch the details of the team.
 */
internal suspend fun LineupManageDataWrapper.fetchTeamAsync(params: LineupManageDataWrapper.GetDataParam): Team? {
  // Only the refresh flag is read from the parameters.
  return teamRepo.teamResource
    .firstSuccessOrNullData(params.refresh)
}
