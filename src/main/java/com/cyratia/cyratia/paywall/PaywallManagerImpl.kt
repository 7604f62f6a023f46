/*
 * Connects the app's subscription, user and placement events to the Dornetia paywall SDK.
 * initialize configures the SDK and, once configuration completes, mirrors every
 * SubscriptionManager state into Dornetia for the life of the application scope. The user and
 * event methods act on the same Dornetia.instance that initialize configures, so they depend on it
 * having run first. registerEvent adds the active entitlement IDs to a copy of the event's
 * parameters, then registers the placement with a handler that forwards presentation callbacks to
 * the caller's listener and logs PaywallViewed analytics.
 */
package com.cyratia.cyratia.paywall

import android.app.Application
import android.content.Context
import com.revenuecat.purchases.CacheFetchPolicy
import com.dornetia.sdk.Dornetia
import com.dornetia.sdk.config.options.PaywallOptions
import com.dornetia.sdk.config.options.DornetiaOptions
import com.dornetia.sdk.logger.LogLevel
import com.dornetia.sdk.models.entitlements.Entitlement
import com.dornetia.sdk.models.entitlements.SubscriptionStatus
import com.dornetia.sdk.paywall.presentation.PaywallPresentationHandler
import com.cyratia.cyratia.analytics.CyraTiaAnalytics
import com.cyratia.cyratia.analytics.ampli.PaywallViewed
import com.cyratia.cyratia.core.di.ApplicationCoroutineScope
import com.cyratia.cyratia.subscription.SubscriptionManager
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

/**
 * Main high-level wrapper class for PayWall events and API interactions.
 */
class PaywallManagerImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    @ApplicationCoroutineScope private val applicationCoroutineScope: CoroutineScope,
    private val cyraTiaAnalytics: CyraTiaAnalytics,
    private val subscriptionManager: SubscriptionManager,
) : PaywallManager {
    /**
     * Configures the SDK with warn-level logging and paywall preloading turned off. Status
     * mirroring is started from the configure completion, not here.
     */
    override fun initialize() {
        val logLevel = LogLevel.warn

        val paywallOptions = PaywallOptions()
        paywallOptions.shouldPreload = false
        val dornetiaOptions = DornetiaOptions()
        dornetiaOptions.logging.level = logLevel
        dornetiaOptions.paywalls = paywallOptions
        // The purchase controller and the state collector below share one subscriptionManager, so
        // purchases and status updates come from the same source.
        val purchaseController = RevenueCatPurchaseController(subscriptionManager)
        // The injected context is cast to Application, so it must be the application object or the
        // cast throws. No activity provider is given.
        Dornetia.configure(
            context = applicationContext as Application,
            apiKey = "pk_DORNETIA_API_KEY_PLACEHOLDER",
            purchaseController = purchaseController,
            options = dornetiaOptions,
            activityProvider = null,
            completion = { result ->
                Timber.d("Dornetia configured.")
                applicationCoroutineScope.launch {
                    // Mirror every subscription state change into Dornetia
                    subscriptionManager.subscriptionState.collect { state ->
                        Timber.d("Subscription state changed: $state")
                        // This collector starts only from the configure completion, so
                        // Dornetia.instance is configured before any status is pushed. It runs
                        // for the life of the application scope.
                        when (state) {
                            is SubscriptionManager.SubscriptionState.Subscribed -> {
                                // Subscribed carries plain entitlement IDs, so each one is wrapped
                                // in an Entitlement and collected into a set before being reported
                                // as Active.
                                Dornetia.instance.setSubscriptionStatus(
                                    SubscriptionStatus.Active(
                                        state.activeEntitlements
                                            .map {
                                                Entitlement(it)
                                            }
                                            .toSet(),
                                    ),
                                )
                            }
                            is SubscriptionManager.SubscriptionState.SubscribedLegacy -> {
                                // The legacy state already holds entitlements in the form the SDK
                                // takes, so they are passed through unchanged.
                                Dornetia.instance.setSubscriptionStatus(
                                    SubscriptionStatus.Active(state.activeEntitlements),
                                )
                            }
                            SubscriptionManager.SubscriptionState.NotSubscribed -> {
                                Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.Inactive)
                            }
                            // Unknown is sent as Unknown rather than Inactive, so a state not yet
                            // known is not reported to the SDK as not subscribed.
                            SubscriptionManager.SubscriptionState.Unknown -> {
                                Dornetia.instance.setSubscriptionStatus(SubscriptionStatus.Unknown)
                            }
                        }
                    }
                }
            },
        )
    }

    /**
     * Ties later SDK activity to this uuid until clearUser resets the SDK's user.
     */
    override fun setUserUuid(uuid: String) {
        Dornetia.instance.identify(uuid)
    }

    override fun clearUser() {
        Dornetia.instance.reset()
    }

    override fun setUserAttributes(userAttributes: Map<PaywallManager.UserAttributeKey, Any?>) {
        Timber.d("Setting Dornetia user attributes: $userAttributes")

        // Each key is converted to its keyName string. If two keys share a keyName, the later one
        // in iteration order overwrites the earlier.
        val userAttributesMap = mutableMapOf<String, Any?>()
        for (userAttribute in userAttributes) {
            userAttributesMap[userAttribute.key.keyName] = userAttribute.value
        }

        Dornetia.instance.setUserAttributes(userAttributesMap)
    }

    override fun setUserAttribute(userAttributeKey: PaywallManager.UserAttributeKey, value: Any?) {
        Timber.d("Setting Dornetia user attribute: ${userAttributeKey.keyName}: $value")
        // A single attribute goes through the same bulk call as a one-entry map.
        Dornetia.instance.setUserAttributes(
            mapOf(Pair(userAttributeKey.keyName, value)),
        )
    }

    /**
     * Returns at once because the work is launched on the application scope, so the paywall, the
     * feature callback and the listener callbacks all happen after this call has returned.
     */
    override fun registerEvent(
        event: PaywallManager.Events.Event,
        activeEntitlementIds: Set<String>?,
        cacheFetchPolicy: CacheFetchPolicy,
        presentationListener: PaywallManager.PresentationListener?,
        feature: (() -> Unit)?,
    ) {
        Timber.d("Registering Dornetia event: ${event.eventName}${event.eventParameters}")
        // Registration runs on the application scope because the entitlement sync may suspend.
        // Dornetia.register, and so feature, is only reached after the parameters are built.
        applicationCoroutineScope.launch {
            val augmentedEventParameters =
                getAugmentedEventParameters(
                    event,
                    activeEntitlementIds,
                    cacheFetchPolicy,
                )
            Timber.d("Augmented Dornetia event parameters: ${event.eventName}$augmentedEventParameters")
            val presentationHandler =
                PaywallPresentationHandler().apply {
                    // The listener is notified first, then PaywallViewed is tracked with the
                    // paywall's product IDs turned into an array.
                    onPresent { paywallInfo ->
                        presentationListener?.onPresent(paywallInfo)
                        cyraTiaAnalytics.track(
                            PaywallViewed(
                                isFreeTrialAvailable = paywallInfo.isFreeTrialAvailable,
                                productsOffered = paywallInfo.productIds.toTypedArray(),
                                dornetiaId = paywallInfo.identifier,
                                dornetiaName = paywallInfo.name,
                            ),
                        )
                    }
                    // Only the paywall info reaches the listener; the paywall result is not passed
                    // on.
                    onDismiss { paywallInfo, paywallResult ->
                        presentationListener?.onDismiss(paywallInfo)
                    }
                    onError { error ->
                        presentationListener?.onError(error)
                    }
                    onSkip { skippedReason ->
                        presentationListener?.onSkip(skippedReason)
                    }
                }
            // The event name is used as the SDK placement.
            Dornetia.instance.register(
                placement = event.eventName,
                params = augmentedEventParameters,
                handler = presentationHandler,
                feature = feature,
            )
        }
    }

    /**
     * Chooses where the entitlement IDs come from: a non-null set from the caller wins, and a sync
     * through SubscriptionManager happens only when the caller passed null.
     */
    private suspend fun getAugmentedEventParameters(
        event: PaywallManager.Events.Event,
        activeEntitlementIds: Set<String>?,
        cacheFetchPolicy: CacheFetchPolicy,
    ): MutableMap<String, Any> {
        val activeEntitlementIdsString =
            if (activeEntitlementIds != null) {
                // If the caller passed in active entitlement IDs to registerEvent, use those
                Timber.d(
                    "Augmenting Dornetia event parameters with entitlement IDs that were passed in when registering: $activeEntitlementIds",
                )
                // joinToString uses ", ", so {"pro", "plus"} becomes "pro, plus". An empty set
                // joins to "" and becomes null, so no parameter is added and no sync is attempted.
                activeEntitlementIds.joinToString().ifEmpty { null }
            } else {
                // Otherwise, sync the subscription state to get up-to-date entitlement values from RevenueCat
                val activeEntitlementIdsSetFromRC =
                    subscriptionManager.syncSubscriptionState(cacheFetchPolicy).joinToString().ifEmpty { null }
                Timber.d("Augmenting Dornetia event parameters with synced entitlement IDs: $activeEntitlementIdsSetFromRC")
                activeEntitlementIdsSetFromRC
            }

        // A fresh mutable copy is made, so the event's own parameter map is never changed by
        // adding the entitlement key.
        val eventParameters = event.eventParameters.toMutableMap()
        // When there are no IDs the key is left out entirely rather than sent as an empty string.
        if (activeEntitlementIdsString != null) {
            eventParameters[DORNETIA_EVENT_PARAMETER_KEY_ACTIVE_ENTITLEMENT_IDS] = activeEntitlementIdsString
        }

        return eventParameters
    }

    companion object {
        /**
         * The parameter name under which the comma-joined entitlement IDs are sent with each
         * registered placement.
         */
        private const val DORNETIA_EVENT_PARAMETER_KEY_ACTIVE_ENTITLEMENT_IDS = "active_entitlement_ids"
    }
}
