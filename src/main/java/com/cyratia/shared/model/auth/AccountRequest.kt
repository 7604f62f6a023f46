/*
 * Serializable request holding an optional client id, keyed client_id in the encoded form, plus
 * user details that default to an empty user.
 */
package com.cyratia.shared.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountRequest(
    @SerialName("client_id")
    val clientId: String? = null,
    val user: AccountUser = AccountUser(),
)
