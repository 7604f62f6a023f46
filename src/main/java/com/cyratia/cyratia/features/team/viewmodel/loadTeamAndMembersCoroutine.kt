/*
 * Reloads team and members, forcing a refresh when asked, and flags whether this load lifted the
 * roster from below the remote threshold to at least that threshold; any failure is logged and
 * skips onComplete.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.lumberjack.Lumberjack

internal suspend fun TeamViewModel.loadTeamAndMembersCoroutine(
    forceRefresh: Boolean,
    onComplete: () -> Unit
) {
    runCatching {
        if (forceRefresh) teamRepo.teamResource.forceRefresh(false)
        // Sampled before the members refresh, so threshold 10, size 9 before and 11 after sets the
        // flag.
        val previousRosterSize = membersLiveData.value?.size ?: 0
        if (forceRefresh) membersResource.forceRefresh(false)
        val rosterThreshold = appSession.remoteConfigRepository.ageAndLevelRosterThreshold
        val previouslyBelowRosterThreshold = previousRosterSize < rosterThreshold
        // The threshold counts as reached only when the roster has just grown past it
        ageAndLevelRosterThresholdReached =
            previouslyBelowRosterThreshold && (membersLiveData.value?.size ?: 0) >= rosterThreshold
        onComplete()
    }.onFailure { e ->
        Lumberjack().log(
            "Error loading team and members",
            e,
            TeamViewModel::class.simpleName
        )
    }
}
