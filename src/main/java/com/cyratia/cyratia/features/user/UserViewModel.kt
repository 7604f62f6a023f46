/*
 * Reports the user's subscription state to analytics and keeps the stored privacy opt-in in line
 * with the device's ad-tracking setting. When the session is logged in at construction, it
 * collects the subscription manager's state flow for the ViewModel's lifetime and sends one
 * Identify event per emitted state, keyed by the last stored user UUID. syncSubscriptionState only
 * asks the manager to resync, and any new state reaches analytics through that collector.
 * checkPrivacySettings compares the device flag with the stored setting and, on mismatch, opts in
 * or out and then force-refreshes the current user resource.
 */
package com.cyratia.cyratia.features.user

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.cyratia.shared.repositories.PrivacySettingsRepository
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.Identify
import com.cyratia.cyratia.core.session.AppSession
import com.cyratia.cyratia.lumberjack.Lumberjack
import com.cyratia.cyratia.subscription.SubscriptionManager
import com.cyratia.cyratia.subscription.SubscriptionManager.SubscriptionState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class UserViewModel @Inject constructor(
    private val appSession: AppSession,
    private val privacySettingsRepo: PrivacySettingsRepository,
    private val subscriptionManager: SubscriptionManager,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
) : ViewModel() {

    init {
        // This login check runs only once, so if the session is not logged in here, no collector
        // is started for this ViewModel, even after a later login.
        if (appSession.isLoggedIn()) {
            observeSubscriptionState()
        }
    }

    private fun observeSubscriptionState() {
        viewModelScope.launch {
            subscriptionManager.subscriptionState.collect { state ->
                when (state) {
                    is SubscriptionState.Subscribed -> {
                        // A null lastUserUuid skips only this emission; the collector keeps
                        // running and tries again on the next state.
                        cyraTiaAnalytics.identify(
                            userUuid = appSession.appPrefs.lastUserUuid ?: return@collect,
                            event = Identify(
                                rcSubscriptionStatus = "subscribed",
                                tsplusSubscriptionTier = state.activeEntitlements.joinToString()
                            )
                        )
                    }
                    is SubscriptionState.SubscribedLegacy -> {
                        // Legacy subscriptions report the same "subscribed" status, and
                        // entitlements are joined with the default ", " separator, so ["a", "b"]
                        // becomes "a, b".
                        cyraTiaAnalytics.identify(
                            userUuid = appSession.appPrefs.lastUserUuid ?: return@collect,
                            event = Identify(
                                rcSubscriptionStatus = "subscribed",
                                tsplusSubscriptionTier = state.activeEntitlements.joinToString()
                            )
                        )
                    }
                    SubscriptionState.NotSubscribed -> {
                        cyraTiaAnalytics.identify(
                            userUuid = appSession.appPrefs.lastUserUuid ?: return@collect,
                            event = Identify(
                                rcSubscriptionStatus = "unsubscribed",
                                tsplusSubscriptionTier = "none"
                            )
                        )
                    }
                    // Unknown sends nothing, so analytics keeps the last status it received.
                    SubscriptionState.Unknown -> { /* Do nothing */ }
                }
            }
        }
    }

    /**
     * Nothing is returned here; the outcome reaches analytics through the subscriptionState
     * collector.
     */
    fun syncSubscriptionState() {
        viewModelScope.launch {
            subscriptionManager.syncSubscriptionState()
        }
    }

    /**
     * Checks and syncs CyraTia privacy setting with the state of the Google advertising ID's ad tracking
     *
     * @param context Android context
     */
    fun checkPrivacySettings(context: Context) {
        Timber.d("checkPrivacySettings()")

        viewModelScope.launch {
            try {
                // The lookup blocks, so it runs on IO, and the flag is negated so that true means
                // tracking is allowed, matching optedIn.
                val googleAdTrackingEnabled =
                    withContext(Dispatchers.IO) { !AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled }
                val ourSettings = privacySettingsRepo.privacySettings.getOrElse(true) {
                    Lumberjack().log("Fetching privacy settings failed", it, "UserViewModel")
                }
                Timber.d("Privacy settings = $ourSettings")

                // A null ourSettings counts as out of sync. For example, if limit-ad-tracking is
                // false, the value is true; with optedIn true this returns early, and with optedIn
                // false it calls optIn.
                if (ourSettings != null && googleAdTrackingEnabled == ourSettings.optedIn) {
                    // already in sync
                    return@launch
                }

                Timber.d("Privacy settings out of sync. Opting ${if (googleAdTrackingEnabled) "in" else "out"} based on device setting...")

                if (googleAdTrackingEnabled) {
                    privacySettingsRepo.optIn()
                } else {
                    privacySettingsRepo.optOut()
                }
                // The user resource is refreshed after the write, so its cached copy shows the new
                // opt-in state.
                appSession.snapiRepository.currentUserResource.forceRefresh()

                Timber.d("Privacy settings updated")
            } catch (e: Throwable) {
                // Any failure, including the ad-ID lookup, is logged here and not rethrown.
                Lumberjack().log("Checking privacy settings failed", e, "UserViewModel")
            }
        }
    }
}
