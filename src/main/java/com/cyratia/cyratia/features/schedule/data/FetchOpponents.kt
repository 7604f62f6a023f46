/*
 * Fetches the opponent list from the team repository's opponents resource for schedule
 * create/edit, suspending in firstSuccessData with the caller's forceRefresh flag.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Opponent
import com.cyratia.cyratia.features.schedule.data.ScheduleCreateEditDataWrapper.GetParam
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
suspend fun ScheduleCreateEditDataWrapper.fetchOpponents(param: GetParam): List<Opponent> =
    getTeamRepository().opponentsResource.firstSuccessData(param.forceRefresh)
