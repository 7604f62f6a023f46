/*
 * Holds OAuth credentials, with serial names mapping client_id, client_secret and grant_type onto
 * the properties.
 */
package com.cyratia.shared.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties are mutable so callers can fill them after construction; grant type defaults to
 * password and scope to read write.
 */
@Serializable
data class OAuthCredentialsRequest(@SerialName("client_id") var clientId: String? = null,
                                   @SerialName("client_secret") var secret: String? = null,
                                   @SerialName("grant_type") var type: String = "password",
                                   var scope: String = "read write",
                                   var username: String? = null,
                                   var password: String? = null)
