/*
 * Fetches the selected member's own custom data from the member repository, keyed by
 * selectedMemberId.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.CustomDatum

suspend fun memberCustomDataAsync(
    wrapper: MemberDetailDataWrapper,
    param: MemberDetailDataWrapper.Param
): List<CustomDatum> {
    val entities = wrapper.memberRepo.memberCustomDataResource(param.selectedMemberId)
    // forceRefresh is passed through as given, and the result is a non-null list.
    return entities.firstSuccessData(param.forceRefresh)
}
