/*
 * Receives AppsFlyer deep links and passes each one to a single registered listener, holding links
 * that arrive while no listener is set. init subscribes before it starts the SDK, so links that
 * arrive at start-up also go through the same callback.
 */
package com.cyratia.cyratia.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import timber.log.Timber

object AppsFlyerHelper {

    private var deepLinkListener: ((DeepLink) -> Unit)? = null

    /**
     * Keyed by deepLinkValue, so a later held link with the same value replaces an earlier one.
     */
    private val unhandledDeepLinks = mutableMapOf<String, DeepLink>()

    fun init(context: Context) {
        Timber.d("Initializing AppsFlyer SDK")
        val af = AppsFlyerLib.getInstance()

        af.setDebugLog(false)
        af.subscribeForDeepLink { deepLinkResult ->
            deepLinkResult.deepLink?.apply {
                Timber.d("Received AppsFlyer deep link: $this")
                deepLinkListener?.invoke(this) ?: run {
                    Timber.d("No deep link listener registered, holding onto deep link for later.")
                    // When no listener is set, a link without a deepLinkValue is dropped rather
                    // than held.
                    deepLinkValue?.let { unhandledDeepLinks[it] = this }
                }
            }
        }

        af.init("YOUR_APPSFLYER_DEV_KEY", null, context.applicationContext)
        af.start(context.applicationContext)
    }

    fun registerDeepLinkListener(listener: (DeepLink) -> Unit) {
        deepLinkListener = listener
        // Registering hands any held links to the new listener straight away.
        listener?.run { dispatchUnhandledDeepLinks() }
    }

    fun unregisterDeepLinkListener() {
        deepLinkListener = null
    }

    private fun dispatchUnhandledDeepLinks() {
        Timber.d("Dispatching ${unhandledDeepLinks.size} unhandled deep links")
        unhandledDeepLinks.forEach { deepLinkListener?.invoke(it.value) }
        // The map is cleared after the loop, so each held link is delivered once.
        unhandledDeepLinks.clear()
    }
}
