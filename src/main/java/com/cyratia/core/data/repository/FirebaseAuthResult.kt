/*
 * Models the sign-in states for a team as a sealed hierarchy: not started, in progress, ready with
 * a token, or one of three error kinds.
 */
package com.cyratia.core.data.repository

import com.cyratia.api.models.FirebaseToken
import com.cyratia.core.models.GenerateFirebaseTokenResponse

sealed class FirebaseAuthResult {

	object NotReady: FirebaseAuthResult()

	/**
	 * Ready and every Error subtype count as completed, while NotReady and Authenticating do not.
	 */
	fun isCompleted(): Boolean = this is Ready || this is Error

	data class Authenticating(val teamId: String): FirebaseAuthResult()

	data class Ready(val teamId: String, val firebaseToken: FirebaseToken): FirebaseAuthResult()

	/**
	 * Each subtype overrides teamId so it takes part in that data class's equality and copy.
	 */
	sealed class Error(open val teamId: String): FirebaseAuthResult() {
		data class ErrorGeneratingAuthToken(override val teamId: String, val errorResponse: GenerateFirebaseTokenResponse.ErrorAuthenticating): FirebaseAuthResult.Error(teamId)
		data class ErrorAfterSuccessfullyGeneratingToken(override val teamId: String, val e: Throwable): FirebaseAuthResult.Error(teamId)
		data class NoUserOnFirebaseResult(override val teamId: String): FirebaseAuthResult.Error(teamId)
	}
}
