/*
 * Calls the team repository's hoyleCards with true and discards its result.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun refreshHoyleCards(model: TeamTabsViewModel) {
    model.teamRepo.hoyleCards(true)
}
