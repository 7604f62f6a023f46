/*
 * Serializable record of a roster's members and contacts.
 */
package com.cyratia.shared.model.teams

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * objId travels under the key "id"; the transient syncedAt is never encoded and is null after
 * decoding.
 */
@Serializable
data class TeamRoster (
    @SerialName("id") val objId: Long,
    val members: List<Member>,
    val contacts: List<Contact>,
    @Transient val syncedAt: Instant? = null
)
