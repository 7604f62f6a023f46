/*
 * Bridges AppsFlyer deep links to a single listener. Setting a listener registers an AppsFlyer
 * callback, and each non-blank link value is passed to the main thread through the application
 * scope. A value that arrives while no listener is set is held as the one pending link. Clearing
 * the listener also unregisters the callback.
 */
package com.cyratia.cyratia.deeplink

import android.content.Context
import com.cyratia.cyratia.appsflyer.AppsFlyerHelper
import com.cyratia.cyratia.core.di.ApplicationCoroutineScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Forwards the deep link value of each AppsFlyer deep link to the listener, on the main thread.
 */
@Singleton
class RemoteDeepLinkManagerImpl @Inject constructor(
    @ApplicationContext applicationContext: Context,
    @ApplicationCoroutineScope private val applicationCoroutineScope: CoroutineScope
) : RemoteDeepLinkManager {

    /**
     * Volatile so a write from set or clear is seen by the main-thread coroutine that reads it.
     */
    @Volatile
    private var listener: RemoteDeepLinkManager.RemoteDeepLinkListener? = null

    /**
     * Holds at most one link; a newer undelivered link replaces an older one.
     */
    @Volatile
    private var pendingDeepLinkValue: String? = null

    override fun setRemoteDeepLinkListener(listener: RemoteDeepLinkManager.RemoteDeepLinkListener) {
        this.listener = listener
        pendingDeepLinkValue?.let { pending ->
            pendingDeepLinkValue = null
            deliverDeepLink(pending)
        }
        AppsFlyerHelper.registerDeepLinkListener { deepLink ->
            val deepLinkValue = deepLink.deepLinkValue
            if (deepLinkValue.isNullOrBlank()) {
                Timber.d("Ignoring AppsFlyer deep link without a deep link value")
                return@registerDeepLinkListener
            }
            deliverDeepLink(deepLinkValue)
        }
    }

    private fun deliverDeepLink(deepLinkValue: String) {
        applicationCoroutineScope.launch(Dispatchers.Main) {
            val current = listener
            // The listener is read when the coroutine runs, not when it is launched, so a listener
            // cleared in between leaves the link pending instead.
            if (current != null) current.onDeepLink(deepLinkValue) else pendingDeepLinkValue = deepLinkValue
        }
    }

    override fun clearRemoteDeepLinkListener() {
        listener = null
        AppsFlyerHelper.unregisterDeepLinkListener()
    }
}
