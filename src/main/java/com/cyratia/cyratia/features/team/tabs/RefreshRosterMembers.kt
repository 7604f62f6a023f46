/*
 * Calls members, then getOwnerEmailAddresses, both with true, one after the other.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun refreshRosterMembers(model: TeamTabsViewModel) {
    model.memberRepo.members(true)
    model.getOwnerEmailAddresses(true)
}
