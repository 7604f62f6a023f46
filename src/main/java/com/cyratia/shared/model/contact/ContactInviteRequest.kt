/*
 * Serializable request body with snake_case JSON keys: a required team id, an optional contact and
 * notifying member id, and the contact email address ids as one string.
 */
package com.cyratia.shared.model.contact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactInviteRequest(
        @SerialName("team_id")                 val teamId: String,
        @SerialName("contact_id")              val contactId: String?,
        @SerialName("notify_as_member_id")     val notifyMemberId: String?,
        @SerialName("contact_email_address_ids") val contactEmailAddressIds: String
)
