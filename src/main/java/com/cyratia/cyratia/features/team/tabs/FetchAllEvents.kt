package com.cyratia.cyratia.features.team.tabs

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Loads upcoming events, upcoming games and past events in parallel and stores the combined results.
internal suspend fun TeamTabsViewModel.fetchAllEvents(forceRefresh: Boolean) =
    coroutineScope {
        // awaitAll keeps this list order, so results are upcoming events, upcoming games, past
        // events.
        val events = listOf(
            async { eventRepo.upcomingEvents(upcomingEventsStartTime, forceRefresh) },
            async { eventRepo.upcomingGames(upcomingGamesStartTime, forceRefresh) },
            async { eventRepo.pastEvents(pastEventsEndTime, forceRefresh) }
        )
        val eventIds = events.awaitAll()
        // Reached only if all three loads succeed; one failure cancels the others and skips this.
        setAllEventIds(eventIds)
        eventIds
    }
