/*
 * Fetches the team from the team repository's team resource for schedule create/edit, passing
 * forceRefresh to firstSuccessData; the returned Team can then feed fetchPlan.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Team
import com.cyratia.cyratia.features.schedule.data.ScheduleCreateEditDataWrapper.GetParam
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
suspend fun ScheduleCreateEditDataWrapper.fetchTeam(param: GetParam): Team =
    getTeamRepository().teamResource.firstSuccessData(param.forceRefresh)
