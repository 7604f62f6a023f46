/*
 * Probes six chat-related services at the same time and reports how long each one took. run builds
 * a list of Check values, and each action is wrapped by runCheck. runCheck turns ordinary
 * exceptions into CheckResult.Fail but lets cancellation through. Each action then runs in its own
 * async block on the IO dispatcher under a 10 s timeout. The block yields the check's type paired
 * with the elapsed milliseconds, or -1.0 on failure. When all have finished, the results go into
 * one ChatDelayedDebugInfo analytics event and one summary log line, which is logged at error
 * level if any check failed.
 */
package com.cyratia.cyratia.features.messaging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.functions.FirebaseFunctions
import com.cyratia.android.mojito.library.openapi.service.UserService
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.ChatDelayedDebugInfo
import com.cyratia.cyratia.api.NetworkingManager
import com.cyratia.cyratia.api.models.NetworkResponse
import com.cyratia.cyratia.core.connectivity.ConnectivityStatusObserver
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository
import com.cyratia.cyratia.features.messaging.repository.gcf.awaitFirebaseFunction
import com.cyratia.cyratia.features.messaging.repository.gcf.gcftask.GetCountGcf
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import timber.log.Timber

private const val TAG = "ChatConnectivityDiagnostics"

/**
 * The only fields are injected dependencies, and everything a run needs is built inside the call,
 * so nothing carries over from one run to the next.
 */
@Singleton
class ChatConnectivityDiagnostics @Inject constructor(
    private val appSession: AppSession,
    private val networkingManager: NetworkingManager,
    private val userService: UserService,
    private val cyraTiaAnalytics: CyraTiaAnalytics
) {

    /**
     * Pairs a check's type with its deferred action; the action is not invoked when the list is
     * built, only later inside its async block.
     */
    data class Check(
        val type: CheckType,
        val action: suspend () -> CheckResult,
    )

    @Suppress("TooGenericExceptionCaught")
    private suspend fun runCheck(block: suspend () -> CheckResult): CheckResult {
        return try {
            block()
        } catch (e: Exception) {
            // Rethrows cancellation, which includes the TimeoutCancellationException from
            // withTimeout in run; if it were swallowed here, a timeout would become an ordinary
            // Fail and the timeout branch in run would never log.
            if (e is CancellationException) throw e
            CheckResult.Fail("exception: ${e.message}")
        }
    }

    /**
     * Suspends until every check has settled and the event is sent. Failures inside the checks are
     * caught in their own async blocks, so they never escape to the caller.
     */
    suspend fun run(conversationsRepository: ConversationsRepository) {
        // Read once up front, so the Firestore check and the analytics event use the same team id
        // even if the session changes during the run.
        val selectedTeamId = appSession.userSession().teamSession().teamId
        Timber.i("ChatConnectivityDiagnostics running...")

        val checks =
            listOf(
                Check(CheckType.CloudFunc) {
                    runCheck {
                        // The function's result is discarded; the check succeeds whenever the call
                        // returns without throwing.
                        FirebaseFunctions.getInstance().awaitFirebaseFunction(
                            googleCloudFunction = GetCountGcf(
                                userId = appSession.userSession().userId,
                                appSession = appSession
                            ),
                            firebaseAuthRepository = appSession.userSession().teamSession().firebaseAuthRepository,
                            sentryChatSessionTracker = appSession.sentryChatSessionTracker
                        )
                        CheckResult.Success
                    }
                },
                Check(CheckType.Snapi) {
                    runCheck {
                        val response = networkingManager.snapiClient.getCurrentUser()

                        // Only NetworkResponse.Success passes; every other response becomes a Fail
                        // with the generic reason "call failed".
                        if (response is NetworkResponse.Success) {
                            CheckResult.Success
                        } else {
                            CheckResult.Fail("call failed")
                        }
                    }
                },
                Check(CheckType.Firestore) {
                    runCheck {
                        // Success means only that the snapshot attempt returned; a thrown error is
                        // turned into a Fail by runCheck.
                        conversationsRepository.attemptFirestoreSnapshot(selectedTeamId)

                        CheckResult.Success
                    }
                },
                Check(CheckType.MobileApi) {
                    runCheck {
                        // A response whose isSuccessful is false fails without its status code in
                        // the reason.
                        val response = userService.me()
                        if (response.isSuccessful) CheckResult.Success else CheckResult.Fail("call failed")
                    }
                },
                Check(CheckType.Internet) {
                    runCheck {
                        // Reads the connectivity observer's current state instead of making a
                        // request.
                        if (ConnectivityStatusObserver.isConnected()) {
                            CheckResult.Success
                        } else {
                            CheckResult.Fail("no internet connection")
                        }
                    }
                },
                Check(CheckType.Google) {
                    runCheck {
                        // Only status 204 counts as reachable; a 200 or a redirect such as 302
                        // fails with that code in the reason.
                        val url = URL("https://clients3.google.com/generate_204")

                        (url.openConnection() as HttpURLConnection).apply {
                            requestMethod = "GET"
                            // withTimeout cannot interrupt these blocking calls, so the
                            // connection holds each of them to 10 s itself.
                            connectTimeout = 10000
                            readTimeout = 10000
                            connect()
                        }.run {
                            val responseCode = this.responseCode

                            if (responseCode == 204) {
                                CheckResult.Success
                            } else {
                                CheckResult.Fail("unexpected response code: $responseCode")
                            }
                        }
                    }
                }
            )

        // Waits for every check before reporting. Because all checks run concurrently on IO, a
        // full run takes about as long as the slowest check, at most about 10 s; only the Google
        // check's blocking connection can run on, up to 10 s to connect and 10 s to read.
        return coroutineScope {
            // awaitAll keeps list order, so results follow the checks list: cloudFunc, snapi,
            // firestore, mobileApi, internet, google.
            val results =
                checks
                    .map { check ->
                        async(Dispatchers.IO) {
                            // -1.0 marks a check that failed or timed out
                            var ms: Double = -1.0

                            try {
                                var isSuccess = false
                                val start = System.currentTimeMillis()

                                // withTimeout cancels the action after 10000 ms; because runCheck
                                // rethrows that, control jumps to the catch below and ms stays
                                // -1.0.
                                when (val result = withTimeout(10000) { check.action() }) {
                                    is CheckResult.Success -> {
                                        isSuccess = true
                                    }

                                    is CheckResult.Fail -> {
                                        val msg =
                                            "ChatConnectivityDiagnostics ${check.type.label} failed: ${result.reason}"

                                        // A Fail is logged but not recorded as an exception, and
                                        // ms stays -1.0 because isSuccess remains false.
                                        FirebaseCrashlytics.getInstance().log(msg)
                                        Timber.w(msg)
                                    }
                                }

                                val elapsed = System.currentTimeMillis() - start

                                if (isSuccess) {
                                    // A success is kept strictly positive: a check that returns
                                    // within the same millisecond, with elapsed 0, is reported as
                                    // 1.0 rather than 0.0.
                                    ms = elapsed.coerceAtLeast(1).toDouble()
                                }
                            } catch (thr: Throwable) {
                                // Reached for timeouts and for throwables that runCheck does not
                                // catch, such as Errors; only the latter are also passed to
                                // recordException.
                                if (thr is TimeoutCancellationException) {
                                    val msg =
                                        "ChatConnectivityDiagnostics ${check.type.label} check timed out after 10s"

                                    FirebaseCrashlytics.getInstance().log(msg)
                                    Timber.w(thr, msg)
                                } else {
                                    val msg =
                                        "ChatConnectivityDiagnostics ${check.type.label} check failed"

                                    Timber.w(thr, msg)
                                    FirebaseCrashlytics.getInstance().recordException(thr)
                                    FirebaseCrashlytics.getInstance().log(msg)
                                }
                            }

                            // Each CheckType object occurs once in the list, so toMap below keeps
                            // all six pairs without overwriting any.
                            check.type to ms
                        }
                    }.awaitAll()

            // toMap keeps insertion order, which sets the order of entries in the summary line.
            val resultsMap = results.toMap()

            // Every map lookup below finds a value, either elapsed ms or -1.0 for a failure.
            cyraTiaAnalytics.track(
                ChatDelayedDebugInfo(
                    teamId = selectedTeamId,
                    chatEntryPoint =
                        appSession
                            .sentryChatSessionTracker.chatEntryPoint
                            .chatDelayedDebugInfoValue,
                    responseTimeMsCloudfunc = resultsMap[CheckType.CloudFunc],
                    responseTimeMsFirestore = resultsMap[CheckType.Firestore],
                    responseTimeMsGoogle = resultsMap[CheckType.Google],
                    responseTimeMsInternet = resultsMap[CheckType.Internet],
                    responseTimeMsMobileApi = resultsMap[CheckType.MobileApi],
                    responseTimeMsSnapi = resultsMap[CheckType.Snapi]
                )
            )

            // Joins with the default ", " separator, for example "cloudFunc: 120.0ms, snapi: FAIL,
            // ..."; times print as doubles because ms is a Double.
            val logMsg =
                "ChatConnectivityDiagnostics results... " +
                    resultsMap.entries.joinToString { (check, time) ->
                        if (time >= 0) {
                            "${check.label}: ${time}ms"
                        } else {
                            "${check.label}: FAIL"
                        }
                    }

            // A single failed or timed-out check is enough to raise the summary to error level.
            if (resultsMap.values.any { it < 0 }) {
                Timber.e(logMsg)
            } else {
                Timber.i(logMsg)
            }
        }
    }
}
