/*
 * Fetches message data from the user repository, passing the refresh flag through.
 */
package com.cyratia.cyratia.features.team.tabs

suspend fun TeamTabsViewModel.loadMessageData(forceRefresh: Boolean) =
    userRepo.messageData(forceRefresh)
