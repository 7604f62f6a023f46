/*
 * Fetches the team preferences from the team repository's prefs resource, passing the caller's
 * forceRefresh flag to firstSuccessData and returning the bare TeamsPreference value.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.TeamsPreference
import com.cyratia.cyratia.features.schedule.data.ScheduleCreateEditDataWrapper.GetParam
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
suspend fun ScheduleCreateEditDataWrapper.fetchTeamsPreferences(param: GetParam): TeamsPreference =
    getTeamRepository().prefsResource.firstSuccessData(param.forceRefresh)
