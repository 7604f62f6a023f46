/*
 * Returns the team repository's granted WePay accounts, forwarding forceRefresh to it unchanged.
 */
package com.cyratia.cyratia.features.team.tabs

internal suspend fun loadAllDataGrantedWepayAccounts(viewModel: TeamTabsViewModel, forceRefresh: Boolean) =
    viewModel.teamRepo.grantedWepayAccounts(forceRefresh)
