/*
 * Fetches the current user from the view model's snapiRepo, passing true.
 */
package com.cyratia.cyratia.features.team.tabs

internal class CurrentUserLoader(private val model: TeamTabsViewModel) {

  suspend operator fun invoke() = model.snapiRepo.currentUser(true)
}
