/*
 * Loads members, then owner email addresses, both using the same forceRefresh flag.
 */
package com.cyratia.cyratia.features.team.tabs

internal suspend fun TeamTabsViewModel.loadMembersAndOwners(forceRefresh: Boolean) {
    memberRepo.members(forceRefresh)
    getOwnerEmailAddresses(forceRefresh)
}
