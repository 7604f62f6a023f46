/*
 * Delegates email loading to messageRepo, forwarding the caller's forceRefresh flag.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun TeamTabsViewModel.fetchEmails(forceRefresh: Boolean) {
    messageRepo.emails(forceRefresh)
}


/**
 * Always requests a forced refresh.
 */
private suspend fun TeamTabsViewModel.fetchEmails() = messageRepo.emails(forceRefresh = true)
