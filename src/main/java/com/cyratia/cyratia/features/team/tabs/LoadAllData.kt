/*
 * Starts all team-tab loaders concurrently and suspends until every one of them completes, passing
 * the same forceRefresh flag to each.
 */
package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun TeamTabsViewModel.loadAllData(forceRefresh: Boolean) {
    // coroutineScope makes a failure in any loader cancel the others and rethrow here, so the
    // function never returns while loaders are still running.
    coroutineScope {
        // The order of this list does not set the execution order, and the returned results are
        // discarded, so each loader has to store its own output.
        awaitAll(
            async { loadTeamItems(forceRefresh) },
            async { loadPaymentItems(forceRefresh) },
            async { loadConversations(forceRefresh) },
            async { loadOnlinePayments(forceRefresh) },
            async { loadEvents(forceRefresh) },
            async { loadMessages(forceRefresh) },
            async { fetchEmails(forceRefresh) },
            async { loadFrozenAccountSummary(forceRefresh) },
            async { fetchAlerts(forceRefresh) },
            async { fetchTeamsSummary(forceRefresh) },
            async { intentAwareDataPreloader.preloadIntentData(forceRefresh) },
            async { loadTeamPreferences(forceRefresh) },
            async { loadComposeOrigins(forceRefresh) },
            async { loadCrossOriginPreferences(forceRefresh) },
            async { loadCrossAudienceOptions(forceRefresh) },
            async { memberLookups(forceRefresh) },
        )
    }
}
