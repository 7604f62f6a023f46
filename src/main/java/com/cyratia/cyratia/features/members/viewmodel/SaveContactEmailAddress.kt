/*
 * Saves a contact email address through the member repository and returns whatever the repository
 * returns.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.base.compose.model.EmailInfo
import com.cyratia.cyratia.core.models.snapi.EmailAddress

internal suspend fun MemberCreateEditViewModel.saveContactEmailAddress(
    emailInfo: EmailInfo,
    emailAddress: EmailAddress
): EmailAddress {
    // A null or blank emailId means the address is created; any other id means it is updated.
    return if (emailInfo.emailId.isNullOrBlank()) {
        memberRepo.createContactEmailAddress(emailAddress)
    } else {
        memberRepo.updateContactEmailAddress(emailAddress)
    }
}
