/*
 * Outcome of an OAuth request: either an Authorization or an error message.
 */
package com.cyratia.cyratia.api.models.auth

sealed class OAuthResponse {
    data class Success(val authorization: Authorization) : OAuthResponse()
    data class Error(val errorMessage: String) : OAuthResponse()
}
