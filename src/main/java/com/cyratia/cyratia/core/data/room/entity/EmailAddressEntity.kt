/*
 * Mirrors the EmailAddress model field by field as a CacheEntity. The secondary constructor copies
 * all eleven values from a model, and toData builds a new EmailAddress from the stored values.
 */
package com.cyratia.cyratia.core.data.room.entity

import com.cyratia.cyratia.core.models.snapi.EmailAddress

data class EmailAddressEntity(
    val id: String,
    val isHidden: Boolean,
    val receivesTeamEmails: Boolean,
    val label: String,
    val email: String,
    val memberId: String,
    val invitationState: String,
    val isInvited: Boolean,
    val contactId: String,
    val isAccepted: Boolean,
    val isInvitable: Boolean,
) : CacheEntity<EmailAddress>() {

    /**
     * Arguments are positional, so their order must match the primary constructor. Swapping two
     * neighbouring Booleans or Strings would still compile but mix up the fields.
     */
    constructor(emailAddress: EmailAddress) : this(
        emailAddress.id,
        emailAddress.isHidden,
        emailAddress.receivesTeamEmails,
        emailAddress.label,
        emailAddress.email,
        emailAddress.memberId,
        emailAddress.invitationState,
        emailAddress.isInvited,
        emailAddress.contactId,
        emailAddress.isAccepted,
        emailAddress.isInvitable
    )

    /**
     * This uses the same positional order as the constructor above, so a round trip returns equal
     * values.
     */
    override fun toData(): EmailAddress {
        return EmailAddress(
            id,
            isHidden,
            receivesTeamEmails,
            label,
            email,
            memberId,
            invitationState,
            isInvited,
            contactId,
            isAccepted,
            isInvitable
        )
    }
}
