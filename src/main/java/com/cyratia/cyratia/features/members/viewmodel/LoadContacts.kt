/*
 * Fetches contacts for memberId from memberRepo through firstSuccessData; a null memberId returns
 * null without calling the repository.
 */
package com.cyratia.cyratia.features.members.viewmodel

import com.cyratia.cyratia.core.extensions.firstSuccessData
import com.cyratia.cyratia.core.models.snapi.Contact

internal suspend fun MemberCreateEditViewModel.loadContacts(): List<Contact>? {
    memberId?.let {
        return memberRepo.contactsForMemberResource(it).firstSuccessData()
    }
    return null
}
