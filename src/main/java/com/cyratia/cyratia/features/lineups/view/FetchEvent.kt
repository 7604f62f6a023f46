/*
 * Loads the event named by params.eventId, forwarding params.refresh to firstSuccessData.
 */
package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.extensions.firstSuccessData

internal suspend fun LineupManageDataWrapper.fetchEvent(params: LineupManageDataWrapper.GetDataParam) =
    eventRepo.eventResource(id = params.eventId).firstSuccessData(params.refresh)
