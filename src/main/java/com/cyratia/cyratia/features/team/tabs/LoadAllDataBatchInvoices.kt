/*
 * Returns the team repository's batch invoices, forwarding forceRefresh to it unchanged.
 */
package com.cyratia.cyratia.features.team.tabs

internal suspend fun loadAllDataBatchInvoices(viewModel: TeamTabsViewModel, forceRefresh: Boolean) =
    viewModel.teamRepo.batchInvoices(forceRefresh)
