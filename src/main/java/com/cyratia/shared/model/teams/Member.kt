/*
 * Describes one team membership as a kotlinx.serialization data class; four properties are read
 * and written under different JSON keys, such as objId as "id" and teamId as "teamID".
 */
package com.cyratia.shared.model.teams

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * syncedAt is encoded as an ISO-8601 string and defaults to null, so input without that key still
 * decodes.
 */
@Serializable
data class Member(
    @SerialName(value = "id") val objId: Long,
    @SerialName(value = "teamID") val teamId: Long,
    val state: InvitationState,
    val editable: Boolean,
    val person: Person?,
    val displayName: String,
    val position: String?,
    val jerseyNumber: String?,
    val height: String?,
    val isManager: Boolean,
    @SerialName(value = "personUUID") val personUuid: String?,
    @SerialName(value = "primaryContactID") val primaryContactId: String?,
    @Serializable(with = InstantIso8601Serializer::class)
    val syncedAt: Instant? = null
)
