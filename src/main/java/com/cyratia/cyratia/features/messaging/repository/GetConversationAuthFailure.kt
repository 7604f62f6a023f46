/*
 * Maps any authentication error to AuthenticationFailure; the error itself is never read, so every
 * auth error gives the same result.
 */
package com.cyratia.cyratia.features.messaging.repository

import com.cyratia.cyratia.core.data.repository.FirebaseAuthResult
import com.cyratia.cyratia.features.messaging.model.GetConversationResult

suspend fun getConversationAuthFailure(
    error: FirebaseAuthResult.Error,
): GetConversationResult {
    return GetConversationResult.Error.AuthenticationFailure
}
