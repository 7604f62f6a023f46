package com.cyratia.cyratia.features.teamlist

/**
 * Refreshes invoicesAggregatesResource only when forceRefresh is true; otherwise does nothing.
 */
suspend fun TeamListViewModel.forceRefreshInvoicesAggregates(forceRefresh: Boolean) {
    if (forceRefresh)
        invoicesAggregatesResource.forceRefresh()
}
