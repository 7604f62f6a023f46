/*
 * Serializable store link with its auth, claim and consent flags.
 */
package com.cyratia.shared.model.teams

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The transient teamId and syncedAt are null after decoding; teamId is a var, so it can be set
 * afterwards.
 */
@Serializable
data class TeamStore (
    @Transient var teamId: Long? = null,
    val storeURL: String?,
    val requiresAuth: Boolean?,
    val hasBeenClaimed: Boolean?,
    val hasConsented: Boolean?,
    val storeType: String?,
    @Transient val syncedAt: Instant? = null
)
