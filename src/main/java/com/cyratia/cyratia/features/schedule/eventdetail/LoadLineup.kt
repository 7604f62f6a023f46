/*
 * Force-refreshes the event lineup when asked and swallows any failure, logging all failures
 * except a missing item.
 */
package com.cyratia.cyratia.features.schedule.eventdetail

import com.cyratia.cyratia.api.models.snapi.SnapiException
import com.cyratia.cyratia.lumberjack.Lumberjack

suspend fun EventDetailViewModel.loadLineup(forceRefresh: Boolean) {
    try {
        // When forceRefresh is false, nothing is fetched and nothing is logged.
        if (forceRefresh) {
            eventLineupResource.forceRefresh()
        }
    } catch (e: Throwable) {
        // A missing lineup is expected and not worth logging
        if (e !is SnapiException.ItemNotFound) {
            Lumberjack().log("Error loading event lineup", e, "EventDetailViewModel")
        }
    }
}
