/*
 * Extension on TeamListViewModel that passes the forceRefresh flag on to userRepo.
 */
package com.cyratia.cyratia.features.teamlist

private suspend fun TeamListViewModel.fetchTSOneTeamData(
    forceRefresh: Boolean,
) {
    userRepo.fetchTSOneTeamData(forceRefresh)
}
