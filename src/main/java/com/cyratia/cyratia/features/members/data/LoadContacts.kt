/*
 * Fetches one member's contacts from the member repository, never returning null.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.models.snapi.Contact

internal suspend fun loadContacts(
    memberRepo: MemberRepository,
    selectedMemberId: String?,
    forceRefresh: Boolean,
): List<Contact> {
    // A null id skips the repository call entirely.
    if (selectedMemberId == null) return emptyList()
    return memberRepo.contactsForMembers(selectedMemberId, forceRefresh).contacts ?: emptyList()
}
