/*
 * Gets a server-issued JWT for one team, cached in Room and refetched once expired, and trades it
 * for a Firebase custom-token sign-in. Up to three attempts are made.
 * authenticateWithFirebaseIfNecessary holds a mutex for the whole run and returns early when
 * isAuthenticated confirms a matching Ready state. Otherwise it loops attemptFirebaseAuth, whose
 * failures become FirebaseAuthResult.Error subtypes that processUnsuccessfulResult logs and
 * reports to Crashlytics. Every state change passes through updateResult, which keeps the private
 * field and three observable streams in step, and deauthenticate resets them to NotReady.
 */
package com.cyratia.cyratia.core.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.FirebaseAuthFailed
import com.cyratia.cyratia.analytics.sentry.SentryTransaction
import com.cyratia.cyratia.analytics.sentry.SentryTransactionManager
import com.cyratia.cyratia.analytics.sentry.subtraceStart
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.snapi.SnapiException
import com.cyratia.cyratia.core.data.NetworkBoundEntity
import com.cyratia.cyratia.core.data.room.AppDatabase
import com.cyratia.cyratia.core.data.room.entity.FirebaseTokenEntity
import com.cyratia.cyratia.core.extensions.firstSuccessOrThrowData
import com.cyratia.cyratia.core.extensions.getFirstItem
import com.cyratia.cyratia.core.models.snapi.FirebaseToken
import com.cyratia.cyratia.utils.JwtUtils
import io.sentry.SpanStatus
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import rx.subjects.BehaviorSubject
import timber.log.Timber

/**
 * teamId is fixed per instance, and every token cache read, fetch and write is keyed on it, while
 * isAuthenticated compares any team id it is given against the one recorded in Ready.
 */
class FirebaseAuthRepository(
    private val networkingManager: NetworkingManager,
    private val appDatabase: AppDatabase,
    private val teamId: String,
    private val jwtUtils: JwtUtils,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
) {

    companion object {
        private const val NOT_AUTHENTICATED_LOG_PREFIX = "FirebaseAuthRepository not authenticated:"
        /**
         * repeat runs MAX_RETRIES + 1 times, so a value of 2 gives three attempts, with retryCount
         * 0, 1 and 2.
         */
        private const val MAX_RETRIES = 2
    }

    /**
     * Written only by updateResult. isAuthenticated reads it, and it is returned as-is when no
     * sign-in is needed.
     */
    private var authResult: FirebaseAuthResult = FirebaseAuthResult.NotReady

    /**
     * Seeded with NotReady, as are both subjects, so observers that attach before any call still
     * receive a value at once.
     */
    private val _authResultLiveData = MutableLiveData(authResult)
    val authResultLiveData = _authResultLiveData as LiveData<FirebaseAuthResult>

    val authResultSubject1: BehaviorSubject<FirebaseAuthResult> = BehaviorSubject.create(authResult)
    val authResultSubject2: io.reactivex.subjects.BehaviorSubject<FirebaseAuthResult> = io.reactivex.subjects.BehaviorSubject.createDefault(authResult)

    /**
     * Makes concurrent callers queue instead of signing in at the same time. The second caller
     * then finds Ready and returns without a network call.
     */
    private val authMutex = Mutex()

    /**
     * shouldFetch asks for a new token only when the cached JWT has expired. fetch throws a
     * NullPointerException if the response has no first item, which attemptFirebaseAuth reports as
     * SnapiOther.
     */
    private val firebaseTokenResource =
        NetworkBoundEntity(
            query = { appDatabase.firebaseTokenDao().firebaseTokenByTeamId(teamId) },
            fetch = {
                Timber.d("FirebaseAuthLog Fetching a new Snapi JWT token for Firebase Auth.")
                networkingManager.firebaseClient.getFirebaseToken(teamId, null)
                    .getFirstItem { FirebaseToken.fromItem(it) } ?: throw NullPointerException("Snapi Firebase Auth token response was null.")
            },
            persist = { firebaseToken ->
                Timber.d("FirebaseAuthLog Persisting JWT, hash: ${firebaseToken.toString().hashCode()}")
                appDatabase.firebaseTokenDao().addFirebaseToken(teamId, firebaseToken)
            },
            shouldFetch = { firebaseTokenEntity ->
                val expired = jwtUtils.isJwtExpired(firebaseTokenEntity.token)
                Timber.d("FirebaseAuthLog Checking jwt expiration for Firebase Auth token, expired?: $expired")
                expired
            },
        )

    suspend fun authenticateWithFirebaseIfNecessary(): FirebaseAuthResult {
        authMutex.withLock {
            // The check sits inside the lock, so a caller that waited behind a successful attempt
            // sees its Ready result.
            if (!isAuthenticated(teamId)) {
                Timber.d("FirebaseAuthLog Attempting to authenticate with Firebase")
                // Observers see Authenticating for the whole retry loop, because failed attempts
                // are not published until the last one.
                updateResult(FirebaseAuthResult.Authenticating(teamId))

                // lateinit is sound here because repeat always runs at least once before
                // lastResult is read.
                lateinit var lastResult: FirebaseAuthResult

                repeat((MAX_RETRIES + 1)) { retryCount ->
                    val attemptFirebaseAuthSpan =
                        SentryTransactionManager.subtraceStart(SentryTransaction.LoadConversationList, "attemptFirebaseAuth")
                    // The retry index is passed on so that every attempt after the first calls the
                    // token resource with true.
                    lastResult = attemptFirebaseAuth(retryCount)
                    when (val attempt = lastResult) {
                        is FirebaseAuthResult.Ready -> {
                            updateResult(attempt)
                            attemptFirebaseAuthSpan?.finish(SpanStatus.OK)
                            Timber.i("FirebaseAuthLog Firebase auth successful")
                            // Returning from inside withLock still releases the mutex.
                            return attempt
                        }
                        is FirebaseAuthResult.Error -> {
                            // The analytics attempt number counts from 1, so the third try reports
                            // 3.
                            cyraTiaAnalytics.track(FirebaseAuthFailed(retryCount + 1, attempt.label, attempt.description))
                        }
                        else -> Unit
                    }
                    // Results that are neither Ready nor Error also land here and are logged as
                    // unexpected.
                    processUnsuccessfulResult(attempt = lastResult, retryCount = retryCount)
                    attemptFirebaseAuthSpan?.finish(SpanStatus.INTERNAL_ERROR)
                }

                // Only the final failure is published. Callers get the same value that observers
                // see.
                updateResult(lastResult)
                Timber.e("FirebaseAuthLog Firebase auth process failed")
                return lastResult
            } else {
                return authResult
            }
        }
    }

    private suspend fun attemptFirebaseAuth(retryCount: Int): FirebaseAuthResult {

        val snapiV3AuthTokenSpan = SentryTransactionManager.subtraceStart(SentryTransaction.LoadConversationList, "getSnapiToken")

        val firebaseToken: FirebaseToken = try {
            firebaseTokenResource.firstSuccessOrThrowData(retryCount > 0)
        } catch (e: java.lang.Exception) {
            snapiV3AuthTokenSpan?.finish(SpanStatus.INTERNAL_ERROR)
            // Rethrows if this coroutine was cancelled, so cancellation ends the loop instead of
            // becoming an Error result that gets retried.
            coroutineContext.ensureActive()
            // Status-specific cases come first. Both a Snapi RequestTimeout and a raw
            // SocketTimeoutException map to SnapiTimeout, and anything unmatched, such as the
            // empty-response NullPointerException, becomes SnapiOther.
            return when (e) {
                is SnapiException.StatusCodeException.BadRequest -> FirebaseAuthResult.Error.SnapiBadRequest(teamId, e)
                is SnapiException.StatusCodeException.Forbidden -> FirebaseAuthResult.Error.SnapiForbidden(teamId, e)
                is SnapiException.StatusCodeException.RequestTimeout, is SocketTimeoutException -> FirebaseAuthResult.Error.SnapiTimeout(teamId, e)
                is UnknownHostException -> FirebaseAuthResult.Error.SnapiUnknownHostException(teamId, e)
                else -> FirebaseAuthResult.Error.SnapiOther(teamId, e)
            }
        }

        snapiV3AuthTokenSpan?.finish()

        val firebaseAuthStateSpan = SentryTransactionManager.subtraceStart(SentryTransaction.LoadConversationList, "getFirebaseAuthResult")

        return try {
            // This local shadows the authResult field, and the field is left unchanged here.
            val authResult = FirebaseAuth.getInstance()
                .signInWithCustomToken(firebaseToken.token)
                .await()

            // A completed sign-in that yields no user counts as a failure, not as Ready.
            if (authResult.user != null) {
                firebaseAuthStateSpan?.finish(SpanStatus.OK)
                FirebaseAuthResult.Ready(teamId = teamId)
            } else {
                firebaseAuthStateSpan?.finish(SpanStatus.UNKNOWN)
                FirebaseAuthResult.Error.FirebaseAuthNoUser(teamId)
            }
        } catch (e: Exception) {
            firebaseAuthStateSpan?.finish(SpanStatus.INTERNAL_ERROR)
            coroutineContext.ensureActive()
            // FirebaseAuthInvalidCredentialsException is itself a FirebaseException, so it must be
            // matched first or it would fall into the generic branch.
            when (e) {
                is FirebaseAuthInvalidCredentialsException -> {
                    FirebaseAuthResult.Error.FirebaseAuthInvalidCredentials(teamId, e)
                }
                is FirebaseException -> {
                    FirebaseAuthResult.Error.FirebaseException(teamId, e)
                }
                else -> {
                    FirebaseAuthResult.Error.FirebaseAuthOther(teamId, e)
                }
            }
        }
    }

    private fun processUnsuccessfulResult(attempt: FirebaseAuthResult, retryCount: Int) {
        // For example, a SnapiTimeout on retryCount 1 logs "Firebase auth failed (teamId: X):
        // Snapi - Request timed out / Retries (1 of 2)".
        val (exception: Exception?, description: String) = when (attempt) {
            is FirebaseAuthResult.Error.SnapiBadRequest -> {
                Pair(attempt.exception, "Snapi - Bad request")
            }
            is FirebaseAuthResult.Error.SnapiForbidden -> {
                Pair(attempt.exception, "Snapi - Forbidden")
            }
            is FirebaseAuthResult.Error.SnapiTimeout -> {
                Pair(attempt.exception, "Snapi - Request timed out")
            }
            is FirebaseAuthResult.Error.SnapiUnknownHostException -> {
                Pair(attempt.exception, "Snapi - Unknown host / could not connect via network")
            }
            is FirebaseAuthResult.Error.SnapiOther -> {
                Pair(attempt.exception, "Snapi - Other")
            }
            is FirebaseAuthResult.Error.FirebaseAuthNoUser -> {
                Pair(null, "Firebase Auth - No user")
            }
            is FirebaseAuthResult.Error.FirebaseAuthInvalidCredentials -> {
                Pair(attempt.exception, "Firebase Auth - Invalid user credentials")
            }
            is FirebaseAuthResult.Error.FirebaseAuthOther -> {
                Pair(attempt.exception, "Firebase Auth - Other")
            }
            is FirebaseAuthResult.Error.FirebaseException -> {
                Pair(attempt.exception, attempt.label)
            }
            // The when has no else branch, so any new result subtype fails to compile until it is
            // mapped here.
            FirebaseAuthResult.NotReady, is FirebaseAuthResult.Authenticating, is FirebaseAuthResult.Ready -> {
                // Not expected for an unsuccessful attempt
                Pair(null, "Unexpected Firebase Auth result")
            }
        }
        val errMsg = "Firebase auth failed (teamId: $teamId)"
        // Cancellation is logged at info level only and never reaches Crashlytics.
        if (exception is CancellationException) {
            Timber.i(exception, "$errMsg: Cancellation Exception / Retries ($retryCount of $MAX_RETRIES)")
        } else {
            Timber.e(exception, "$errMsg: $description / Retries ($retryCount of $MAX_RETRIES)")
            Timber.w("FirebaseAuthLog Firebase auth attempt (${retryCount} of $MAX_RETRIES) failed: $description")
            // Wrapping the failure gives Crashlytics one exception type, with the description as
            // its message. The cause is null for FirebaseAuthNoUser.
            val crashlyticsException = FirebaseAuthRepositoryException(description, exception)
            FirebaseCrashlytics.getInstance().apply {
                log("$errMsg $description")
                recordException(crashlyticsException)
            }
        }
    }

    /**
     * Returns true only when the last result is Ready, its team matches, and Firebase still
     * reports a current user.
     */
    fun isAuthenticated(teamId: String): Boolean {
        val authenticated = (authResult as? FirebaseAuthResult.Ready)?.let {
            val authedForMatchCurrentTeam = it.teamId == teamId
            if (!authedForMatchCurrentTeam) {
                val alertStr48HrRetention = "$NOT_AUTHENTICATED_LOG_PREFIX TeamId mismatch: authenticated teamId ${it.teamId} != requested teamId $teamId"
                Timber.i("FirebaseAuthLog Firebase auth check failed because the currentTeam $teamId does not match the authenticated team ${it.teamId}")
                FirebaseCrashlytics.getInstance().log(alertStr48HrRetention)
                Timber.i(alertStr48HrRetention)
            }

            // let without a safe call runs even when currentUser is null. The user check is
            // evaluated before the team comparison in the &&, so a team mismatch logs both
            // reasons.
            FirebaseAuth.getInstance().currentUser.let { firebaseUser ->
                (firebaseUser != null).also { userExists ->
                    if (!userExists) {
                        val alertStr48HrRetention = "$NOT_AUTHENTICATED_LOG_PREFIX Firebase user does not exist for teamId $teamId"
                        Timber.i("FirebaseAuthLog Firebase auth check failed because there is not a current user associated with Firebase")
                        FirebaseCrashlytics.getInstance().log(alertStr48HrRetention)
                        Timber.i(alertStr48HrRetention)
                    }
                }
            } && authedForMatchCurrentTeam

        } ?: let {
            // Reached for NotReady, Authenticating and any Error, all of which count as not
            // authenticated.
            val alertStr48HrRetention = "$NOT_AUTHENTICATED_LOG_PREFIX Auth result not ready for teamId $teamId"
            Timber.i("FirebaseAuthLog Firebase auth check failed because the auth result is not ready")
            FirebaseCrashlytics.getInstance().log(alertStr48HrRetention)
            Timber.i(alertStr48HrRetention)
            false
        }

        return authenticated
    }

    fun deauthenticate() {
        // NotReady is published before Firebase signs out, so observers may briefly see NotReady
        // while a Firebase user still exists.
        updateResult(FirebaseAuthResult.NotReady)
        FirebaseAuth.getInstance().signOut()
    }

    private fun updateResult(newResult: FirebaseAuthResult) {
        Timber.d("Setting FirebaseAuthResult to: $newResult")
        authResult = newResult
        // postValue delivers on the main thread later. LiveData observers can lag behind the
        // field, and quick successive updates may merge into the last one, while both subjects
        // emit at once.
        _authResultLiveData.postValue(newResult)
        authResultSubject1.onNext(newResult)
        authResultSubject2.onNext(newResult)
    }

    /**
     * Private, so only processUnsuccessfulResult creates it, purely as a Crashlytics report.
     */
    private class FirebaseAuthRepositoryException(message: String, cause: Exception?) : Exception(message, cause)
}


internal const val FIREBASE_AUTH_DEBUG_TAG = "FirebaseAuthLog"

// Short description of the exception type, flagging McAfee interference
internal fun Exception.toFirebaseExceptionDescription() = message?.let {
    // The match is a case-insensitive substring test on the message. Any other non-null message
    // yields the exception's simple class name, for example "SocketTimeoutException".
    when {
        it.contains("mcafee", ignoreCase = true) -> "FirebaseExceptionMcafee"
        else -> javaClass.simpleName
    }
} ?: "FirebaseExceptionNoMessage"

// HTTP status code of a SNAPI status exception, or "null" otherwise
internal val Exception.snapiErrorCode get() = (this as? SnapiException.StatusCodeException)?.code.toString()
