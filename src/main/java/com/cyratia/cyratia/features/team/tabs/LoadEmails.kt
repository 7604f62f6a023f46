/*
 * Returns the message repository's emails, passing forceRefresh unchanged to that call.
 */
package com.cyratia.cyratia.features.team.tabs

internal suspend fun TeamTabsViewModel.loadEmails(forceRefresh: Boolean) = messageRepo.emails(forceRefresh)
