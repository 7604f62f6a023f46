/*
 * Holds a serializable request to create a team contact with optional invitation.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.Serializable

/**
 * Because personUUID defaults to null, decoded input may omit that field.
 */
@Serializable
data class CreateTeamContactRequest(
    val displayName: String,
    val invitationEmail: String,
    val sendInvite: Boolean,
    val personUUID: String? = null,
)
