/*
 * Fetches the timezone list from the snapi repository, not the team repository, passing
 * forceRefresh to firstSuccessData.
 */
package com.cyratia.cyratia.features.schedule.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Timezone
import com.cyratia.cyratia.features.schedule.data.ScheduleCreateEditDataWrapper.GetParam

suspend fun ScheduleCreateEditDataWrapper.fetchTimeZones(param: GetParam): List<Timezone> =
    getSnapiRepository().timezonesResource.firstSuccessData(param.forceRefresh)
