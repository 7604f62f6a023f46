package com.cyratia.cyratia.deeplink

/**
 * Delivers deep links that arrive from outside the app's intents (AppsFlyer deferred and direct
 * deep links) to the screen that can navigate them.
 */
interface RemoteDeepLinkManager {

    interface RemoteDeepLinkListener {
        fun onDeepLink(deepLink: String)
    }

    /**
     * Replaces any previous listener. Links received before a listener was set are delivered to it.
     */
    fun setRemoteDeepLinkListener(listener: RemoteDeepLinkListener)

    fun clearRemoteDeepLinkListener()
}
