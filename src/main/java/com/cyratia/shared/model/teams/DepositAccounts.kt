/*
 * Deposit accounts plus a flag saying whether another can be created.
 */
package com.cyratia.shared.model.teams

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The Transient teamId and syncedAt are never serialized and come back null when decoded.
 */
@Serializable
data class DepositAccounts(
    @Transient var teamId: Long? = null,
    val ableToCreateDepositAccount: Boolean,
    val depositAccounts: List<DepositAccount>,
    @Transient val syncedAt: Instant? = null,
)
