/*
 * Turns an Item into an InvitationFinder, copying the id and email address as strings and parsing
 * three yes/no flags.
 */
package com.cyratia.cyratia.core.models.snapi

import com.cyratia.cyratia.api.models.snapi.Item

data class InvitationFinder(
        val id: String,
        val emailAddress: String,
        val hasExistingTeam: Boolean,
        val isExistingUser: Boolean,
        val isInvitationPending: Boolean
) {

    companion object {

        fun fromItem(item: Item): InvitationFinder {
            // Each flag uses Kotlin's String.toBoolean, so "true" in any letter case gives true,
            // and any other text, such as "1" or "yes", gives false.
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
