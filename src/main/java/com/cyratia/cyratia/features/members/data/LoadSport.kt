/*
 * Resolves a team's sport through its sportId.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.core.data.repository.SnapiRepository
import com.cyratia.core.models.snapi.Team

/**
 * first() throws NoSuchElementException when the sports list is empty.
 */
internal suspend fun loadSport(
    snapiRepository: SnapiRepository,
    team: Team,
    forceRefresh: Boolean,
) = snapiRepository.sport(team.sportId, forceRefresh).sports.first()
