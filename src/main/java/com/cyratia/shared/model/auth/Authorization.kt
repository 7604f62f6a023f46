/*
 * Models an OAuth token response; serialization maps the access_token and token_type keys onto
 * token and type.
 */
package com.cyratia.shared.model.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Authorization(@SerialName("access_token") val token: String,
                    @SerialName("token_type") val type: String,
                    val scope: String)
