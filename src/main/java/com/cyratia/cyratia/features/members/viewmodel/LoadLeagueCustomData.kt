/*
 * Reads league custom data for memberId through firstSuccessData; a null memberId yields null
 * rather than an empty list.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.LeagueCustomDatum

internal suspend fun MemberCreateEditViewModel.loadLeagueCustomData(): List<LeagueCustomDatum>? {
    memberId?.let {
        return memberRepo.leagueCustomDataResource(it).firstSuccessData()
    }
    return null
}
