/*
 * Refreshes conversations, emails, alerts and forum topics concurrently and waits for all four
 * jobs.
 */
package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun TeamTabsViewModel.loadMessages(forceRefresh: Boolean) {
    coroutineScope {
        awaitAll(
            async {
                // Authentication must finish before conversations refresh, so the two calls stay
                // in sequence within one job.
                firebaseAuthRepo.authenticateWithFirebaseIfNecessary(teamId)
                // This call takes no forceRefresh flag, so it runs on every load.
                conversationsRepository.refreshConversations(appSession.userSession().teamSession().teamId)
            },
            async { messageRepo.emails(forceRefresh) },
            async { messageRepo.alerts(forceRefresh) },
            async { teamRepo.forumTopics(forceRefresh) },
        )
    }
}
