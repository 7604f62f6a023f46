/*
 * Returns the customFields of the team repository's response, with no empty-list fallback.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.core.data.repository.TeamRepository

internal suspend fun loadTeamCustomFields(
    teamRepo: TeamRepository,
    forceRefresh: Boolean,
) = teamRepo.teamCustomFields(forceRefresh).customFields
