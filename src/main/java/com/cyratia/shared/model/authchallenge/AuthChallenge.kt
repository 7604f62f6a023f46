/*
 * Wraps one challenge code string so kotlinx.serialization can encode and decode it.
 */
package com.cyratia.shared.model.authchallenge

import kotlinx.serialization.Serializable

@Serializable
data class AuthChallenge(
    val code: String
)
