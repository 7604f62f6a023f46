/*
 * Declares the app's analytics contract: initialization gated by a latch, user identity, event
 * tracking and a few named events, with the last tracked screen name exposed as a StateFlow. A
 * Hilt entry point on the singleton component lets composables reach the bound implementation
 * without constructor injection.
 */
package com.cyratia.cyratia.analytics

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.amplitude.android.events.BaseEvent
import com.amplitude.android.events.EventOptions
import com.cyratia.cyratia.analytics.ampli.Identify
import com.cyratia.cyratia.utils.InitializationLatch
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.StateFlow

interface CyraTiaAnalytics {
    val initLatch: InitializationLatch
    val lastTrackedScreenName: StateFlow<String>
    fun initialize(context: Context)
    fun clearUser()
    fun identify(
        userUuid: String,
        event: Identify? = null,
        options: EventOptions? = null,
    )
    fun track(event: BaseEvent, options: EventOptions? = null)
    fun registrationInsuranceViewed(provider: String)
    fun registrationInsuranceClicked(provider: String)
    fun trackNonStandardEvent(event: NonStandardEvent)

    companion object {
        @EntryPoint
        @InstallIn(SingletonComponent::class)
        interface CyraTiaAnalyticsEntryPoint {
            val cyraTiaAnalytics: CyraTiaAnalytics
        }

        // Reads the implementation from the application-level Hilt graph via the current Context;
        // remember has no keys, so the lookup runs once when this call enters composition and
        // recompositions reuse the result.
        @Composable
        fun rememberCyraTiaAnalytics(): CyraTiaAnalytics {
            val context = LocalContext.current
            return remember {
                EntryPointAccessors.fromApplication(
                    context,
                    entryPoint = CyraTiaAnalyticsEntryPoint::class.java,
                ).cyraTiaAnalytics
            }
        }

        const val EVENT_PROPERTY_SCREEN_NAME = "screen_name"
    }

    /**
     * Events outside the typed tracking API, identified only by name; parameters default to null,
     * and both current subclasses keep that default.
     */
    sealed class NonStandardEvent(val name: String) {
        open val parameters: Bundle? = null

        data object ContentLibraryViewed : NonStandardEvent("content_library_viewed")
        data object HomeDiscoverTooltipShown : NonStandardEvent("home_discover_tooltip_shown")
    }
}
