/*
 * Sets up Datadog monitoring as an androidx.startup initializer: after its dependencies have run,
 * create pulls AppSession from the Hilt graph, initializes the SDK core, and then enables tracing
 * and, when the flags allow, RUM and remote logging. The core must be initialized before any
 * feature is enabled, which is why the setUp methods run after Datadog.initialize. The user id
 * reported to Datadog comes from the session at startup and is then kept current through an
 * authentication listener on the same AppSession.
 */
package com.cyratia.cyratia.startup

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.datadog.android.Datadog
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.log.Logger
import com.datadog.android.log.Logs
import com.datadog.android.log.LogsConfiguration
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.datadog.android.rum.tracking.FragmentViewTrackingStrategy
import com.datadog.android.timber.DatadogTree
import com.datadog.android.trace.AndroidTracer
import com.datadog.android.trace.Trace
import com.datadog.android.trace.TraceConfiguration
import com.cyratia.cyratia.core.session.AppSession
import dagger.hilt.android.EntryPointAccessors
import io.opentracing.util.GlobalTracer
import timber.log.Timber

class DatadogInitializer : Initializer<Unit> {
    /**
     * Called once by androidx.startup on the main thread; everything here runs before the app's
     * later startup work that depends on this initializer.
     */
    override fun create(context: Context) {
        // Initializers are created by androidx.startup, not Hilt, so singletons have to be fetched
        // through the entry point on the application component.
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            InitializerEntryPoint::class.java
        )
        val appSession = entryPoint.appSession
        val configuration = Configuration.Builder(
            "YOUR_DATADOG_CLIENT_TOKEN",
            "production",
            "production",
        )
            .setUseDeveloperModeWhenDebuggable(true)
            .setFirstPartyHosts(listOf(FIRST_PARTY_HOST_CYRATIA))
            .build()
        // Consent is granted up front, so collected data is eligible for upload from the first
        // event.
        Datadog.initialize(context, configuration, TrackingConsent.GRANTED)
        // Only SDK messages at ERROR or above reach logcat.
        Datadog.setVerbosity(Log.ERROR)

        setUpTracer()
        if (USE_RUM) {
            setUpRum()
        }
        if (USE_LOGS) {
            setUpLogs()
        }

        // This assumes lastUserUuid is set whenever isLoggedIn is true; a null there makes the !!
        // throw during startup.
        if (appSession.isLoggedIn()) {
            Datadog.setUserInfo(appSession.appPrefs.lastUserUuid!!)
        }
        // The listener keeps the Datadog user in step with later session changes. Logging out
        // alone leaves the user info in place, and only onClearUserData removes it.
        appSession.addAuthenticationListener(object : AppSession.AuthenticationListener {
            override fun onLoggedIn(userUuid: String, userEmail: String) {
                Datadog.setUserInfo(userUuid)
            }

            override suspend fun onClearUserData() {
                Datadog.clearUserInfo()
            }

            override fun onLoggedOut() {
            }
        })
    }

    /**
     * androidx.startup runs both listed initializers before create, so Timber is configured before
     * any DatadogTree is planted.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return listOf(
            TimberInitializer::class.java,
            FirebaseRemoteConfigInitializer::class.java,
        )
    }

    private fun setUpTracer() {
        val tracingConfig = TraceConfiguration.Builder().build()
        Trace.enable(tracingConfig)

        val tracer = AndroidTracer.Builder()
            .setService(SERVICE_NAME)
            .setBundleWithRumEnabled(false)
            .setSampleRate(TRACER_SAMPLE_RATE)
            .setPartialFlushThreshold(TRACER_PARTIAL_FLUSH_THRESHOLD)
            .build()
        // Registration only happens if no global tracer exists yet, so an earlier registration
        // stays in effect.
        GlobalTracer.registerIfAbsent(tracer)
    }

    private fun setUpRum() {
        val configBuilder = RumConfiguration.Builder("YOUR_DATADOG_APPLICATION_ID")
            .setSessionSampleRate(RUM_SAMPLE_RATE)
            .useViewTrackingStrategy(FragmentViewTrackingStrategy(trackArguments = true))
            .disableUserInteractionTracking()
        Rum.enable(configBuilder.build())
    }

    private fun setUpLogs() {
        val logsConfig = LogsConfiguration.Builder().build()
        Logs.enable(logsConfig)

        val loggerBuilder = Logger.Builder()
            .setService(SERVICE_NAME)
            .setName(LOGGER_NAME)
            .setRemoteSampleRate(LOGS_SAMPLE_RATE)
            .setRemoteLogThreshold(Log.ERROR)
            .setNetworkInfoEnabled(true)
            .setLogcatLogsEnabled(false)
            .setBundleWithTraceEnabled(true)
        val logger = loggerBuilder.build()
        // Planting a DatadogTree routes every Timber call in the app through this logger.
        Timber.plant(DatadogTree(logger))
    }

    companion object {
        private const val LOGGER_NAME = "sportsteam_for_teams_android"
        private const val SERVICE_NAME = "sportsteam_for_teams_android"
        private const val FIRST_PARTY_HOST_CYRATIA = "sportsteam.example"

        private const val USE_RUM = false
        private const val USE_LOGS = false

        private const val TRACER_SAMPLE_RATE = 0.0
        private const val TRACER_PARTIAL_FLUSH_THRESHOLD = 1

        private const val RUM_SAMPLE_RATE = 0f
        private const val LOGS_SAMPLE_RATE = 0f
    }
}
