/*
 * Deletes a lineup via eventRepo, catching any failure and handing it, or null on success, to
 * onComplete.
 */
package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.models.snapi.EventLineup

internal suspend fun LineupManageDataWrapper.deleteLineupAndReport(lineup: EventLineup, onComplete: (Throwable?) -> Unit) {
    val e: Throwable? = runCatching { eventRepo.deleteEventLineup(lineup.id) }.exceptionOrNull()
    onComplete(e)
}
