/*
 * Reads an invitation lookup Item into an id, an email address and three flags about the user,
 * team and invitation.
 */
package com.cyratia.core.models.snapi

import com.cyratia.api.models.snapi.Item

data class InvitationFinder(
    val id: String,
    val emailAddress: String,
    val hasExistingTeam: Boolean,
    val isExistingUser: Boolean,
    val isInvitationPending: Boolean
) {
    companion object {
        fun fromItem(item: Item): InvitationFinder {
            return InvitationFinder(
                id = item["id"],
                emailAddress = item["email_address"],
                hasExistingTeam = item["has_existing_team"].toBoolean(),
                isExistingUser = item["is_existing_user"].toBoolean(),
                isInvitationPending = item["is_invitation_pending"].toBoolean()
            )
        }
    }
}
