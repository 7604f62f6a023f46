/*
 * Loads the plan for the given team's plan id from the shared repository, passing along the
 * caller's refresh flag.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team

public suspend fun MemberDetailDataWrapper.getDataTeamPlanAsync(
  team: Team,
  param: MemberDetailDataWrapper.Param,
): Plan {
  return snapiRepository.planResource(team.planId)
    .firstSuccessData(param.forceRefresh)
}
