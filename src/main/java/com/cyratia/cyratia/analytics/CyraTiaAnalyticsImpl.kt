/*
 * Wraps one Ampli instance as a singleton. initialize loads it for the debug or production
 * environment and then opens initLatch. track forwards events while remembering the last screen
 * name, and the other calls translate app input into Ampli calls.
 */
package com.cyratia.cyratia.analytics

import android.content.Context
import com.amplitude.android.events.BaseEvent
import com.amplitude.android.events.EventOptions
import com.cyratia.cyratia.BuildConfig
import com.cyratia.cyratia.analytics.ampli.Ampli
import com.cyratia.cyratia.analytics.ampli.Identify
import com.cyratia.cyratia.analytics.ampli.LoadOptions
import com.cyratia.cyratia.analytics.ampli.RegistrationInsuranceClicked
import com.cyratia.cyratia.analytics.ampli.RegistrationInsuranceViewed
import com.cyratia.cyratia.analytics.ampli.ScreenViewed
import com.cyratia.cyratia.utils.InitializationLatch
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Sends the app's analytics events to Amplitude through Ampli. Until initialize() has loaded Ampli,
 * events are dropped and identify calls made through initLatch wait.
 */
@Singleton
class CyraTiaAnalyticsImpl @Inject constructor() : CyraTiaAnalytics {

    private val ampli = Ampli()

    override val initLatch = InitializationLatch()

    private val _lastTrackedScreenName = MutableStateFlow("")
    override val lastTrackedScreenName: StateFlow<String> = _lastTrackedScreenName.asStateFlow()

    override fun initialize(context: Context) {
        val environment = if (BuildConfig.DEBUG) Ampli.Environment.TSDEV else Ampli.Environment.TSPROD
        ampli.load(context.applicationContext, LoadOptions(environment = environment))
        // Marked only after load returns, so anything waiting on the latch finds Ampli loaded.
        initLatch.markInitialized()
    }

    override fun clearUser() {
        // Does nothing while client is null.
        ampli.client?.reset()
    }

    override fun identify(userUuid: String, event: Identify?, options: EventOptions?) {
        ampli.identify(userUuid, event, options)
    }

    override fun track(event: BaseEvent, options: EventOptions?) {
        // Only a ScreenViewed whose screen-name property is a String updates
        // lastTrackedScreenName; other events leave the previous value in place.
        if (event is ScreenViewed) {
            (event.eventProperties?.get(CyraTiaAnalytics.EVENT_PROPERTY_SCREEN_NAME) as? String)?.let {
                _lastTrackedScreenName.value = it
            }
        }
        ampli.track(event, options)
    }

    /**
     * provider is matched against the provider names shown in analytics, such as "Vertical Insure".
     */
    override fun registrationInsuranceViewed(provider: String) {
        // Matches case-insensitively on either the analytics value or the enum name and takes the
        // first hit; an unknown provider sends no event.
        RegistrationInsuranceViewed.Provider.entries
            .firstOrNull { it.value.equals(provider, ignoreCase = true) || it.name.equals(provider, ignoreCase = true) }
            ?.let { ampli.registrationInsuranceViewed(it) }
    }

    override fun registrationInsuranceClicked(provider: String) {
        RegistrationInsuranceClicked.Provider.entries
            .firstOrNull { it.value.equals(provider, ignoreCase = true) || it.name.equals(provider, ignoreCase = true) }
            ?.let { ampli.registrationInsuranceClicked(it) }
    }

    override fun trackNonStandardEvent(event: CyraTiaAnalytics.NonStandardEvent) {
        // Builds a plain BaseEvent named after the event, so it is never a ScreenViewed and never
        // changes lastTrackedScreenName.
        track(
            BaseEvent().apply {
                eventType = event.name
                // A null Bundle leaves eventProperties null; otherwise every key is copied with
                // its value into a mutable map.
                eventProperties = event.parameters?.let { bundle ->
                    bundle.keySet().associateWith { key -> bundle.get(key) }.toMutableMap()
                }
            }
        )
    }
}
