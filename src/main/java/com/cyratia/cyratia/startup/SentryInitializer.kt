/*
 * Sets up Sentry error and performance reporting at app start as an androidx.startup initializer,
 * taking the app session and remote config repository from the Hilt entry point. Fixed options are
 * set once inside SentryAndroid.init. Error sampling and trace sampling are decided per event by
 * callbacks that read remote config on each call. Error events are fingerprinted by exception type
 * before sending. The Sentry user follows the session: it is set at start if logged in, set again
 * on each login, and cleared when user data is cleared.
 */
package com.cyratia.cyratia.startup

import android.content.Context
import androidx.startup.Initializer
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils.RepositoryException.ClientErrorException
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils.RepositoryException.ServerErrorException
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.session.AppSession
import dagger.hilt.android.EntryPointAccessors
import io.sentry.SamplingContext
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.timber.SentryTimberIntegration
import io.sentry.protocol.User
import timber.log.Timber

class SentryInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            InitializerEntryPoint::class.java
        )
        val appSession = entryPoint.appSession
        val remoteConfigRepository = entryPoint.remoteConfigRepository

        SentryAndroid.init(context) { options ->
            options.environment = "production"
            // The given placeholder is no DSN and made Sentry throw at start; no project here: empty leaves Sentry off.
            options.dsn = ""
            options.sampleRate = SAMPLE_RATE_ERROR_EVENTS
            options.tracesSampleRate = SAMPLE_RATE_TRACES
            options.isEnableAppStartProfiling = false
            // Read once here, so a later remote config change to the profiling rate takes effect
            // only on the next start.
            options.profilesSampleRate = remoteConfigRepository.sentrySampleRateProfiling
            options.isEnableUserInteractionTracing = false
            options.isEnableUserInteractionBreadcrumbs = true
            options.isEnableAutoActivityLifecycleTracing = false
            options.isEnableActivityLifecycleBreadcrumbs = true
            options.isAttachScreenshot = false
            options.isAttachViewHierarchy = true
            // Timber logs at ERROR or above become Sentry events, which still pass through
            // beforeSend below; DEBUG and above are kept only as breadcrumbs.
            options.addIntegration(
                SentryTimberIntegration(
                    minEventLevel = SentryLevel.ERROR,
                    minBreadcrumbLevel = SentryLevel.DEBUG,
                )
            )

            // The trace sample rate depends on the transaction name and the remote config.
            options.tracesSampler = SentryOptions.TracesSamplerCallback { givenSamplingContext ->
                this@SentryInitializer.determineTraceSampleRate(
                    remoteConfigRepository = remoteConfigRepository,
                    session = appSession,
                    givenSamplingContext = givenSamplingContext
                )
            }

            // Returning null drops the event. Math.random() lies in [0, 1), so a remote rate of
            // 1.0 keeps every event and 0.0 drops every one. A rate of 0.25 keeps about one in
            // four; for example, a draw of 0.3 is dropped.
            options.beforeSend = SentryOptions.BeforeSendCallback { event, _ ->
                val errorEventSampleRate = remoteConfigRepository.sentrySampleRateErrorEvents
                val shouldLog = Math.random() < errorEventSampleRate
                if (!shouldLog) {
                    null
                } else {
                    event.apply {
                        (throwable as? ClientErrorException)?.let {
                            // Client errors are grouped by filtered caller stack trace alone, and
                            // the early return skips the server-error branch.
                            fingerprints = listOf(it.getPackageFilteredCallerStackTrace())
                            return@BeforeSendCallback this
                        }

                        (throwable as? ServerErrorException)?.let {
                            // The status code is both a searchable tag and part of the
                            // fingerprint, so a 404 and a 500 from the same caller form separate
                            // issues. Any other throwable leaves the event's fingerprint
                            // untouched.
                            setTag(TAG_KEY_HTTP_STATUS_CODE, it.statusCode.toString())
                            fingerprints = listOf(
                                it.statusCode.toString(),
                                it.getPackageFilteredCallerStackTrace()
                            )
                        }
                    }
                }
            }
        }

        // Initialize any logged in state
        if (appSession.isLoggedIn()) {
            // Covers a session already active at start, which the listener registered below cannot
            // report.
            val user = appSession.appPrefs.lastUserUuid!!
            Sentry.setUser(
                User().apply {
                    id = user
                }
            )
        }

        appSession.addAuthenticationListener(
            object : AppSession.AuthenticationListener {
                override fun onLoggedIn(userUuid: String, userEmail: String) {
                    Sentry.setUser(
                        User().apply {
                            id = userUuid
                        }
                    )
                }

                override fun onLoggedOut() {
                    // no op
                }

                // The Sentry user survives a logout and is removed only when user data is cleared.
                override suspend fun onClearUserData() {
                    Sentry.configureScope { scope ->
                        scope.user = null
                    }
                }
            }
        )
    }

    /**
     * androidx.startup runs these initializers' create first, so Timber and remote config are
     * ready when the options above read them.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            TimberInitializer::class.java,
            FirebaseRemoteConfigInitializer::class.java
        )
    }

    /**
     * Sentry calls this for each transaction, and the user check and remote values are read on
     * every call, so a login after start is reflected. For example, chat_session with a remote
     * rate of 0.1 for an unlisted user gives 0.1, while any other transaction name gives 0.0 and
     * is never sampled.
     */
    private fun determineTraceSampleRate(
        remoteConfigRepository: RemoteConfigRepository,
        session: AppSession,
        givenSamplingContext: SamplingContext
    ): Double {
        val logForCurrentUser = remoteConfigRepository.shouldUserIdAlwaysLogSentry(session.userSession().userId)
        if (logForCurrentUser) {
            Timber.i("Sentry is being configured to record all traces for this user")
        }
        // Only these three transaction names can be traced; all other names fall to the fixed zero
        // rate.
        val sampleRate = when (givenSamplingContext.transactionContext.name) {
            "load_conversation" -> getSampleRate(logForCurrentUser) {
                remoteConfigRepository.sentrySampleRateTraceLoadConversation
            }
            "load_conversation_list" -> getSampleRate(logForCurrentUser) {
                remoteConfigRepository.sentrySampleRateTraceLoadConversationList
            }
            "chat_session" -> getSampleRate(logForCurrentUser) {
                remoteConfigRepository.sentrySampleRateTraceChatSession
            }
            else -> SAMPLE_RATE_TRACES
        }
        Timber.d("Determined sample rate for trace ${givenSamplingContext.transactionContext.name}: $sampleRate")
        return sampleRate
    }

    private fun getSampleRate(
        shouldAlwaysLog: Boolean,
        fetchMetric: () -> Double
    ): Double {
        // Gives 1.0 for a user listed in remote config, keeping every trace of the three named
        // transactions; fetchMetric is invoked only for other users.
        return if (shouldAlwaysLog) {
            SAMPLE_RATE_ERROR_EVENTS
        } else {
            fetchMetric()
        }
    }

    companion object {
        /**
         * Fallback for transaction names the sampler does not list, so those are never traced.
         */
        private const val SAMPLE_RATE_TRACES = 0.0

        /**
         * Serves both as the fixed error-event rate and as the always-trace rate for listed users.
         */
        private const val SAMPLE_RATE_ERROR_EVENTS = 1.0

        private const val TAG_KEY_HTTP_STATUS_CODE = "http_status_code"

        private const val DEFAULT_FINGERPRINT = "{{ default }}"
    }
}
