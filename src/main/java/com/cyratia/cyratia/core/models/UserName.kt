/*
 * Turns a Contact into a flat value object holding user and member ids, names, a team id and two
 * flags.
 */
package com.cyratia.cyratia.core.models

import com.cyratia.cyratia.core.models.snapi.Contact

data class UserName(
    val userId: String,
    val memberId: String,
    val userName: String,
    val fullName: String,
    val firstName: String,
    val isSelectable: Boolean,
    val isShownUnreachableForChatBanner: Boolean,
    val teamId: String,
) {
    companion object {
        /**
         * userName comes from the contact's userFullName, not its fullName; firstName falls back
         * to userFullName when userFirstName is null; a contact with an empty userId is not
         * selectable.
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
                teamId = contact.teamId,
            )
        }
    }
}
