/*
 * Fetches the phone numbers of one selected member through the contact phone number lookup.
 */
package com.cyratia.cyratia.features.members.data

import com.cyratia.core.data.repository.MemberRepository
import com.cyratia.core.models.snapi.PhoneNumber

internal suspend fun loadPhoneNumbers(
    memberRepo: MemberRepository,
    selectedMemberId: String?,
    forceRefresh: Boolean,
): List<PhoneNumber> {
    // A null id or a null phoneNumbers field both yield an empty list.
    if (selectedMemberId == null) return emptyList()
    return memberRepo.contactPhoneNumbers(selectedMemberId, forceRefresh).phoneNumbers ?: emptyList()
}
