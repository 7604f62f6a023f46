/*
 * Suspends while the member repository deletes the contact with this id.
 */
package com.cyratia.cyratia.features.members.viewmodel

internal suspend fun MemberCreateEditViewModel.saveContactDelete(contactId: String) {
    memberRepo.deleteContact(contactId)
}
