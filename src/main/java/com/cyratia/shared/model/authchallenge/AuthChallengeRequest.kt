/*
 * Bundles a partner client ID, a code challenge and its method into one kotlinx.serialization
 * request. Encoded field names follow the property names by default, so renaming a property
 * changes the encoded form.
 */
package com.cyratia.shared.model.authchallenge

import kotlinx.serialization.Serializable

@Serializable
data class AuthChallengeRequest(
    val partnerAppClientID: String,
    val codeChallenge: String,
    val codeChallengeMethod: String
)
