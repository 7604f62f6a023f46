/*
 * Pairs an optional token response with an error flag and message.
 */
package com.cyratia.api.models.snapi

data class OAuthResponseWrapper(
    val oAuthResponse: OAuthResponse? = null,
    val isError: Boolean,
    val errorMessage: String? = null
)
