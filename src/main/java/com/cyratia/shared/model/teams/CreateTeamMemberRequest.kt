/*
 * Request payload for creating a team member: four required fields, then optional profile and link
 * fields that default to null.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats properties with defaults as optional, so input may omit them.
 */
@Serializable
data class CreateTeamMemberRequest(
    val displayName: String,
    val isManager: Boolean,
    val invitationEmail: String,
    val sendInvite: Boolean,
    val personUUID: String? = null,
    val primaryContactID: String? = null,
    val position: String? = null,
    val jerseyNumber: String? = null,
    val height: String? = null,
)
