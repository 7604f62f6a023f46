/*
 * Loads all events, then member availabilities, both with true, in sequence rather than
 * concurrently.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun refreshScheduleEvents(model: TeamTabsViewModel) {
    model.getAllEvents(true)
    model.getMemberAvailabilities(true)
}
