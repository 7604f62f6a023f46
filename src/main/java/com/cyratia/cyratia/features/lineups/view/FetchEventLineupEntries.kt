/*
 * Loads the entries of the given lineup, keyed by its id; only params.refresh is read from params,
 * not params.eventId.
 */
package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.EventLineup

internal suspend fun LineupManageDataWrapper.fetchEventLineupEntries(eventLineup: EventLineup, params: LineupManageDataWrapper.GetDataParam) =
    eventRepo.eventLineupEntriesResource(eventLineup.id).firstSuccessData(params.refresh)
