/*
 * Turns a targeting map into an Ad Manager request. Each entry is added as custom targeting, and
 * unless flurryEnabled is false, a Flurry adapter extras bundle that turns on its logging is added
 * too.
 */
@file:JvmName("GoogleAdsUtilsKt")

package com.cyratia.core.advertising.provider.google

import android.os.Bundle
import com.google.ads.mediation.flurry.FlurryAdapter
import com.google.android.gms.ads.admanager.AdManagerAdRequest

fun Map<String, String>.toAdManagerAdRequest(flurryEnabled: Boolean = true): AdManagerAdRequest {
    val adRequestBuilder = AdManagerAdRequest.Builder()
    forEach {
        adRequestBuilder.addCustomTargeting(it.key, it.value)
    }

    if (flurryEnabled) {
        val extras = Bundle().apply {
            putBoolean("loggingEnabled", true)
        }

        adRequestBuilder.addNetworkExtrasBundle(FlurryAdapter::class.java, extras)
    }

    return adRequestBuilder.build()
}
