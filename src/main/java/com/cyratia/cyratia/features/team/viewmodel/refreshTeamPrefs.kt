/*
 * Force-refreshes the prefs resource of the given session's team repository.
 */
package com.cyratia.cyratia.features.team.viewmodel

import com.cyratia.cyratia.core.session.TeamSession

internal suspend fun refreshTeamPrefs(
    session: TeamSession
) {
    session.teamRepository.prefsResource.forceRefresh()
}
