/*
 * Reads the league's custom fields from the team repository, passing the refresh flag through.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.core.data.repository.TeamRepository

internal suspend fun loadLeagueCustomFields(
    teamRepo: TeamRepository,
    forceRefresh: Boolean
) = teamRepo.leagueCustomFields(forceRefresh).customFields
