package com.cyratia.cyratia.features.team.tabs

/**
 * Passes forceRefresh through unchanged and suspends until the emails call returns.
 */
suspend fun TeamTabsViewModel.fetchEmails(forceRefresh: Boolean) {
    messageRepo.emails(forceRefresh)
}
