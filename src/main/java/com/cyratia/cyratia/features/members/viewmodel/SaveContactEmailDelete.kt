/*
 * Suspends while the member repository deletes the contact email address with this id.
 */
package com.cyratia.cyratia.features.members.viewmodel

internal suspend fun MemberCreateEditViewModel.saveContactEmailDelete(emailId: String) {
    memberRepo.deleteContactEmailAddress(emailId)
}
