/*
 * Models a team's deposit account as decoded from JSON: its id, three capability flags and setup
 * status.
 */
package com.cyratia.shared.model.teams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The JSON key "id" fills objId; teamId is transient, so it is never serialized and stays null
 * until assigned.
 */
@Serializable
data class DepositAccount(
    @Transient var teamId: Long? = null,
    @SerialName("id") val objId: Long?,
    val ableToSendInvoices: Boolean?,
    val ableToStartStripeOnboarding: Boolean?,
    val ableToUpdateStripeAccount: Boolean?,
    val status: AccountSetupState?
)
