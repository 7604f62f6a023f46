/*
 * Result of generating a token: success with the token, or failure with a message and an optional
 * cause.
 */
package com.cyratia.core.models

import com.cyratia.api.models.FirebaseToken

sealed class GenerateFirebaseTokenResponse {
    data class SuccessfullyAuthenticated(val firebaseToken: FirebaseToken) :
        GenerateFirebaseTokenResponse()

    data class ErrorAuthenticating(val message: String, val t: Throwable? = null) :
        GenerateFirebaseTokenResponse()
}
