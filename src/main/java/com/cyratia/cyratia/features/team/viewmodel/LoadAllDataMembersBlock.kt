package com.cyratia.cyratia.features.team.viewmodel

/**
 * Force-refreshes the team's members if requested, then fetches the owner email addresses.
 */
private suspend fun TeamViewModel.loadAllDataMembersBlock(forceRefresh: Boolean) {
    if (forceRefresh) {
        membersResource.forceRefresh()
    }

    // Runs after the members refresh, and also when forceRefresh is false.
    getOwnerEmailAddresses(forceRefresh)
}
