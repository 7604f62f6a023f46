/*
 * Holds one team contact as a serializable record, mapping the Kotlin property names to the keys
 * id, teamID, contactForIDs and personUUID.
 */
package com.cyratia.shared.model.teams

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * syncedAt is the only property with a default, so input without that key still decodes, with
 * syncedAt set to null.
 */
@Serializable
data class Contact(
    @SerialName("id") val objId: String,
    @SerialName("teamID") val teamId: Long,
    val state: InvitationState,
    val editable: Boolean,
    val person: Person?,
    @SerialName("contactForIDs") val contactForIds: List<Int>?,
    val displayName: String,
    val invitationEmail: String,
    @SerialName("personUUID") val personUuid: String?,
    val syncedAt: Instant? = null,
)
