/*
 * Holds one user's ids, display names, team and two flags, built from a Contact by fromContact.
 * The ids, team id, full name and banner flag are copied as they are, and the other fields are
 * derived.
 */
package com.cyratia.core.models

import com.cyratia.core.models.snapi.Contact

data class UserName constructor(
    val userId: String,
    val memberId: String,
    val userName: String,
    val fullName: String,
    val firstName: String,
    val isSelectable: Boolean,
    val isShownUnreachableForChatBanner: Boolean,
    val teamId: String
) {
    companion object {
        /**
         * userName takes the contact's userFullName, and firstName falls back to it when
         * userFirstName is null. isSelectable is true only when userId is not empty.
         */
        fun fromContact(contact: Contact): UserName {
            return UserName(
                userId = contact.userId,
                memberId = contact.memberId,
                userName = contact.userFullName,
                fullName = contact.fullName,
                firstName = contact.userFirstName ?: contact.userFullName,
                isSelectable = contact.userId.isNotEmpty(),
                isShownUnreachableForChatBanner = contact.isShownUnreachableForChatBanner,
                teamId = contact.teamId
            )
        }
    }
}
