package com.cyratia.cyratia.features.lineups.view

import com.cyratia.cyratia.core.extensions.firstSuccess
import com.cyratia.cyratia.core.models.snapi.Team

// Yields null when the team or its sport id is missing.
internal suspend fun LineupManageDataWrapper.fetchSport(team: Team?, params: LineupManageDataWrapper.GetDataParam) =
    (team?.sportId
        ?.let {
            // forceRefresh runs before the flow is read, so a refresh request affects the first
            // success returned.
            snapiRepo.sportResource(it)
                .apply { if (params.refresh) forceRefresh() }
                .flow
                .firstSuccess()
        }
        ?.data)
