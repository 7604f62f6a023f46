// Stand-in for the paywall SDK (shipped renamed as com.dornetia; not served anywhere): no paywall can be fetched, so a
// registered placement is skipped; its feature runs only while the subscription status is Active (entitled).
// As a screen-showing SDK, it calls its handler and the feature back on the main thread. Only the members the app calls.
package com.dornetia.sdk

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.dornetia.sdk.config.options.DornetiaOptions
import com.dornetia.sdk.delegate.subscription_controller.PurchaseController
import com.dornetia.sdk.models.entitlements.SubscriptionStatus
import com.dornetia.sdk.paywall.presentation.PaywallPresentationHandler
import com.dornetia.sdk.paywall.presentation.internal.state.PaywallSkippedReason

class Dornetia private constructor(
    val options: DornetiaOptions,
    val purchaseController: PurchaseController?,
) {
    var userId: String? = null
        private set
    var subscriptionStatus: SubscriptionStatus = SubscriptionStatus.Unknown
        private set
    val userAttributes: MutableMap<String, Any?> = LinkedHashMap()

    fun setSubscriptionStatus(status: SubscriptionStatus) {
        subscriptionStatus = status
    }

    fun identify(userId: String) {
        this.userId = userId
    }

    fun reset() {
        userId = null
        userAttributes.clear()
    }

    fun setUserAttributes(attributes: Map<String, Any?>) {
        userAttributes.putAll(attributes)
    }

    fun register(
        placement: String,
        params: Map<String, Any?>? = null,
        handler: PaywallPresentationHandler? = null,
        feature: (() -> Unit)? = null,
    ) {
        Handler(Looper.getMainLooper()).post {
            if (subscriptionStatus is SubscriptionStatus.Active) {
                feature?.invoke()
            } else {
                handler?.skipped(PaywallSkippedReason.PlacementNotFound(placement))
            }
        }
    }

    companion object {
        private var configured: Dornetia? = null

        @JvmStatic
        val instance: Dornetia
            get() = configured ?: throw IllegalStateException("Dornetia has not been configured; call Dornetia.configure first")

        @JvmStatic
        fun configure(
            context: Application,
            apiKey: String,
            purchaseController: PurchaseController? = null,
            options: DornetiaOptions? = null,
            activityProvider: Any? = null,
            completion: ((Result<Unit>) -> Unit)? = null,
        ) {
            configured = Dornetia(options ?: DornetiaOptions(), purchaseController)
            completion?.invoke(Result.success(Unit))
        }
    }
}
