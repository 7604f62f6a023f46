/*
 * Loads the team plan via firstSuccessOrNullData, unlike the other fetchers here, which use
 * firstSuccessData.
 */
package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.extensions.firstSuccessOrNullData

internal suspend fun LineupManageDataWrapper.fetchPlan(params: LineupManageDataWrapper.GetDataParam) =
    teamRepo.teamPlanResource.firstSuccessOrNullData(params.refresh)
