/*
 * Wraps a list of contacts for serialization, along with a sync timestamp.
 */
package com.cyratia.shared.model.teams

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TeamContacts(
    @SerialName("id") val objId: Long,
    val teamContacts: List<Contact>,
    @Transient
    val syncedAt: Instant? = null,
)
