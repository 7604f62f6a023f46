/*
 * Loads the user roles for the view model's roleId from userRepo.
 */
package com.cyratia.cyratia.features.team.tabs

internal class UserRolesLoader(private val model: TeamTabsViewModel) {

  suspend operator fun invoke() = model.userRepo.userRoles(model.roleId)
}
