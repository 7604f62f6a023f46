/*
 * Loads team results from the view model's teamRepo, passing true.
 */
package com.cyratia.cyratia.features.team.tabs

internal class TeamResultsLoader(private val model: TeamTabsViewModel) {

  suspend operator fun invoke() = model.teamRepo.teamResults(true)
}
