/*
 * Starts six message-related loads at once in the caller's scope and suspends until all of them
 * finish. Each load gets the same forceRefresh flag.
 */
package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadMessagesBlock(model: TeamTabsViewModel, forceRefresh: Boolean) {
    // Results are discarded. awaitAll throws as soon as any one of the loads fails.
    listOf(
        async { loadMessagesPart1(model, forceRefresh) },
        async { loadMessagesPart2(model, forceRefresh) },
        async { loadMessagesPart3(model, forceRefresh) },
        async { loadMessagesPart4(model, forceRefresh) },
        async { model.teamRepo.forumPosts(forceRefresh) },
        async { model.userRepo.messageData(forceRefresh) }
    ).awaitAll()
}
