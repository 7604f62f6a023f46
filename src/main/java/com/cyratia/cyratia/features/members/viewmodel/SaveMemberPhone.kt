package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.base.compose.model.PhoneInfo
import com.cyratia.cyratia.core.models.snapi.PhoneNumber

// Phones without an id are new and get created; the others are updated.
suspend fun MemberCreateEditViewModel.saveMemberPhone(
    phoneInfo: PhoneInfo,
    phoneNumber: PhoneNumber
): PhoneNumber {
    // A blank id also counts as missing, so an empty-string id creates a new phone.
    return if (phoneInfo.phoneId.isNullOrBlank()) {
        memberRepo.createMemberPhoneNumber(phoneNumber)
    } else {
        memberRepo.updateMemberPhoneNumber(phoneNumber)
    }
}
