/*
 * Fetches contact phone numbers for memberId through firstSuccessData; a null memberId returns
 * null and skips the repository.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.PhoneNumber

internal suspend fun MemberCreateEditViewModel.loadPhones(): List<PhoneNumber>? {
    memberId?.let {
        return memberRepo.contactPhoneNumbersForMemberResource(it).firstSuccessData()
    }
    return null
}
