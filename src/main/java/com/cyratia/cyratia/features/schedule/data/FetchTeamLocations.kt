/*
 * Fetches team locations from the team repository; with no GetParam, firstSuccessData uses its
 * default argument rather than a forceRefresh flag.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Location
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
suspend fun ScheduleCreateEditDataWrapper.fetchTeamLocations(): List<Location> =
    getTeamRepository().locationsResource.firstSuccessData()
