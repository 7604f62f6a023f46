/*
 * Loads the sport for the team's sport id from the shared repository.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.extensions.firstSuccess
import com.cyratia.cyratia.core.models.snapi.Sport
import com.cyratia.cyratia.core.models.snapi.Team

public suspend fun MemberDetailDataWrapper.getDataSportAsync(
  team: Team,
  param: MemberDetailDataWrapper.Param,
): Sport {
  return snapiRepository.sportResource(team.sportId)
    .apply {
      // The refresh is started before the flow is read and its first success is awaited.
      if (param.forceRefresh) {
        forceRefresh()
      }
    }
    .flow
    .firstSuccess()
    .data
}
