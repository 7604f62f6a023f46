/*
 * Fetches members from the member repository, always passing forceRefresh as true.
 */
package com.cyratia.cyratia.features.team.tabs

private suspend fun TeamTabsViewModel.fetchMembers() = memberRepo.members(forceRefresh = true)
