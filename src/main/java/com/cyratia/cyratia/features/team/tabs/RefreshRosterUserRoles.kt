/*
 * Returns userRepo.userRoles for the model's roleId, passing no true argument.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun refreshRosterUserRoles(model: TeamTabsViewModel) = model.userRepo.userRoles(model.roleId)
