/*
 * Reads memberRepo's custom data for memberId through firstSuccessData; a null memberId returns
 * null without calling the repository.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.CustomDatum

internal suspend fun MemberCreateEditViewModel.loadMemberCustomData(): List<CustomDatum>? {
    memberId?.let {
        return memberRepo.memberCustomDataResource(it).firstSuccessData()
    }
    return null
}
