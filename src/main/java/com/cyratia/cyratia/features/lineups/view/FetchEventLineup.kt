/*
 * Loads the lineup of the event in params.eventId, passing params.refresh on to firstSuccessData.
 */
package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.extensions.firstSuccessData

internal suspend fun LineupManageDataWrapper.fetchEventLineup(params: LineupManageDataWrapper.GetDataParam) =
    eventRepo.eventLineupResource(eventId = params.eventId).firstSuccessData(params.refresh)
