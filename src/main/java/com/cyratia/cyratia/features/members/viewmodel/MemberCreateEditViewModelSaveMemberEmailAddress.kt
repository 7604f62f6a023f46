package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.base.compose.model.EmailInfo
import com.cyratia.cyratia.core.models.snapi.EmailAddress

// Creates the email address when it has no id yet, otherwise updates it
internal suspend fun MemberCreateEditViewModel.saveMemberEmailAddress(
    emailInfo: EmailInfo,
    apiEmailAddress: EmailAddress,
): EmailAddress =
    if (emailInfo.emailId.isNullOrBlank()) {
        // A blank id counts as missing, so this creates a new address instead of updating.
        memberRepo.createMemberEmailAddress(apiEmailAddress)
    } else {
        memberRepo.updateMemberEmailAddress(apiEmailAddress)
    }
