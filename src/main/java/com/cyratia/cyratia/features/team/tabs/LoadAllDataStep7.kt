package com.cyratia.cyratia.features.team.tabs

/**
 * forceRefresh passes through unchanged; the caller receives the batch invoices directly.
 */
internal suspend fun loadAllDataStep7(viewModel: TeamTabsViewModel, forceRefresh: Boolean) =
    viewModel.teamRepo.batchInvoices(forceRefresh)
