package com.cyratia.cyratia.features.team.tabs

/**
 * Emails come from messageRepo, the same repository as alerts; refresh is always forced.
 */
private suspend fun TeamTabsViewModel.fetchEmails() = messageRepo.emails(forceRefresh = true)
