/*
 * Saves a contact phone number through the member repository and returns whatever the repository
 * returns.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.base.compose.model.PhoneInfo
import com.cyratia.cyratia.core.models.snapi.PhoneNumber

internal suspend fun MemberCreateEditViewModel.saveContactPhoneNumber(
    phoneInfo: PhoneInfo,
    phoneNumber: PhoneNumber
): PhoneNumber {
    // A null or blank phoneId means the number is created; any other id means it is updated.
    return if (phoneInfo.phoneId.isNullOrBlank()) {
        memberRepo.createContactPhoneNumber(phoneNumber)
    } else {
        memberRepo.updateContactPhoneNumber(phoneNumber)
    }
}
