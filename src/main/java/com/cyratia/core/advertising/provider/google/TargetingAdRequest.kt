/*
 * Builds an Ad Manager request that holds only the map's entries as custom targeting, with no
 * network extras.
 */
@file:JvmName("AmazonGoogleBannerAdViewProviderKt")

package com.cyratia.core.advertising.provider.google

import com.google.android.gms.ads.admanager.AdManagerAdRequest

fun Map<String, String>.toAdRequest(): AdManagerAdRequest {
    val adRequestBuilder = AdManagerAdRequest.Builder()
    forEach {
        adRequestBuilder.addCustomTargeting(it.key, it.value)
    }
    return adRequestBuilder.build()
}
