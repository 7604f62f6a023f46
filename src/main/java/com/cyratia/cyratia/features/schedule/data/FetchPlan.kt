/*
 * Fetches a team's plan from the snapi repository, keyed by team.planId, and passes on the
 * caller's forceRefresh flag.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Plan
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.features.schedule.data.ScheduleCreateEditDataWrapper.GetParam
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Needs a Team loaded first, such as from fetchTeam; only its planId is read.
 */
@ExperimentalCoroutinesApi
suspend fun ScheduleCreateEditDataWrapper.fetchPlan(
    team: Team,
    param: GetParam
): Plan =
    getSnapiRepository().planResource(team.planId).firstSuccessData(param.forceRefresh)
