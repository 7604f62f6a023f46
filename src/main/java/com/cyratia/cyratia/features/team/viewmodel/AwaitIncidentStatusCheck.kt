/*
 * Runs the view model's incident status check and suspends until it returns.
 */
package com.cyratia.cyratia.features.team.viewmodel

internal suspend fun awaitIncidentStatusCheck(viewModel: TeamViewModel) {
    viewModel.checkIncidentStatus()
}
