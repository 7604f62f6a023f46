package com.cyratia.core.data.repository

import androidx.lifecycle.MutableLiveData
import com.google.firebase.auth.FirebaseAuth
import com.cyratia.api.client.FirebaseClient
import com.cyratia.core.data.task.GenerateFirebaseTokenTask
import com.cyratia.core.data.task.RepositoryTask
import com.cyratia.core.models.GenerateFirebaseTokenResponse
import com.cyratia.lumberjack.Lumberjack
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.tasks.await
import rx.subjects.BehaviorSubject

/**
 * A wrapper around a client to call our API to generate Firebase authentication tokens.
 * This handles making the API call, signs into Firebase with the generated token,
 * and caches the latest authentication result for the team.
 * Calling [authenticateWithFirebaseIfNecessary] returns either
 * (a) a newly-created authentication result, if we aren't already authenticated for that team, or
 * (b) the previously cached authentication result, if we're already authenticated for that team.
 */
class FirebaseAuthRepository constructor(
    private val firebaseClient: FirebaseClient,
    val teamId: String) {

	/**
	 * Each repository handles one team; results are only cached for this.teamId.
	 */
	private val lumberjack = Lumberjack()

	private var authResult: FirebaseAuthResult = FirebaseAuthResult.NotReady

	/**
	 * All three observers start at NotReady and are only advanced together through updateResult,
	 * so they always agree.
	 */
	val authResultLiveData = MutableLiveData<FirebaseAuthResult>(authResult)
	val authResultSubject1 = BehaviorSubject.create<FirebaseAuthResult>(authResult)
	val authResultSubject2 = io.reactivex.subjects.BehaviorSubject.createDefault(authResult)

	suspend fun authenticateWithFirebaseIfNecessary(teamId: String): FirebaseAuthResult {

		//if we've already got valid credentials for this teamId, bail out
		if (isAuthenticated(teamId)) {
			// The cached result is known to be Ready here, so callers get the existing token
			// without a new API call.
			return authResult
		}

		//otherwise, post an update letting everyone know we're in the midst of authenticating
		updateResult(FirebaseAuthResult.Authenticating(teamId))

		//run the task to auth us
		val generateTokenTask: RepositoryTask<GenerateFirebaseTokenResponse> = GenerateFirebaseTokenTask(firebaseClient, teamId)
		// Suspends until the token API answers; Authenticating stays posted meanwhile.
		val generateTokenResponse = generateTokenTask.execute()

		//after authenticating, we might have succeeded or failed. 

		//either way, we'll post the resulting state
		return when (generateTokenResponse) {
			is GenerateFirebaseTokenResponse.SuccessfullyAuthenticated -> {
				//then, we attempt to use our auth token to sign into firebase
				onSuccessfullyGeneratedAuthToken(generateTokenResponse, teamId)

			}
			is GenerateFirebaseTokenResponse.ErrorAuthenticating -> {
				onErrorGeneratingAuthToken(generateTokenResponse, teamId)
			}
		}.also { updateResult(it) }
	}

	fun deauthenticate() {
		// Observers see NotReady before the Firebase session is dropped.
		updateResult(FirebaseAuthResult.NotReady)
		FirebaseAuth.getInstance().signOut()
	}

	fun isAuthenticated(teamId: String): Boolean {
		// Ready alone is not enough: if Firebase has no current user, this returns false so the
		// next call signs in again.
		if (teamId == this.teamId && (authResult as? FirebaseAuthResult.Ready)?.teamId == teamId) {
			FirebaseAuth.getInstance().currentUser?.also {
				return true
			}
		}
		return false
	}

	internal suspend fun onSuccessfullyGeneratedAuthToken(authApiResponse: GenerateFirebaseTokenResponse.SuccessfullyAuthenticated, teamId: String): FirebaseAuthResult {
		// Any sign-in or await failure other than cancellation becomes an Error result instead of
		// propagating to the caller.
		return try {
			FirebaseAuth.getInstance()
				.signInWithCustomToken(authApiResponse.firebaseToken.token)
				.await()
				.let { signInResult ->
					if (signInResult.user != null) {
						//if we get a user, we're golden
						FirebaseAuthResult.Ready(teamId, authApiResponse.firebaseToken)
					} else {
						//if not, treat it like an error.
						onNullUser(teamId)
					}
				}
		} catch (cancellation: CancellationException) {
			throw cancellation
		} catch (signInException: Exception) {
			onSignInError(signInException, teamId)
		}
	}

	private fun onErrorGeneratingAuthToken(errorResponse: GenerateFirebaseTokenResponse.ErrorAuthenticating, teamId: String): FirebaseAuthResult.Error {
		lumberjack.log(msg = "Error generating auth token: ${errorResponse.message}",
				e = errorResponse.t ?: Error("Unknown exception generating auth token"),
				tag = "FirebaseAuthRepository",
				recordException = true,
				attachToNextException = true)
		return FirebaseAuthResult.Error.ErrorGeneratingAuthToken(teamId, errorResponse)
	}

	private fun onNullUser(teamId: String): FirebaseAuthResult.Error {
		lumberjack.log(msg = "Error getting firebase user",
				e = Error("Sign in result has null user"),
				tag = "FirebaseAuthRepository",
				recordException = true,
				attachToNextException = true)
		return FirebaseAuthResult.Error.NoUserOnFirebaseResult(teamId)
	}

	private fun onSignInError(e: Throwable, teamId: String): FirebaseAuthResult.Error {
		lumberjack.log("Error signing in to firebase with token", e, tag = "FirebaseAuthRepository", recordException = true, attachToNextException =  true)
		return FirebaseAuthResult.Error.ErrorAfterSuccessfullyGeneratingToken(teamId, e)
	}

	private fun updateResult(result: FirebaseAuthResult) {
		this@FirebaseAuthRepository.authResult = result
		// postValue delivers later on the main thread, so back-to-back updates may reach LiveData
		// observers only as the last value. The subjects emit at once on the calling thread.
		authResultLiveData.postValue(result)
		authResultSubject1.onNext(result)
		authResultSubject2.onNext(result)
	}

	companion object {
		const val TAG = "FirebaseAuthRepository"
	}
}
