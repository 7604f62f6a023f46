package com.cyratia.cyratia.features.teamlist

/**
 * Calls refreshSelectableDivisions only when forceRefresh is true; otherwise does nothing.
 */
suspend fun TeamListViewModel.refreshDivisionsIfForced(forceRefresh: Boolean) {
    if (forceRefresh) {
        refreshSelectableDivisions()
    }
}
