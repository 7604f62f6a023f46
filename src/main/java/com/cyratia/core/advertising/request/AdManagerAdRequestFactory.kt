/*
 * Builds Google Ad Manager requests by adding each key/value pair of a targeting map as custom
 * targeting. The second overload also adds the custom parameters from an Amazon ad response, whose
 * values are string lists, after the caller's targeting.
 */
package com.cyratia.core.advertising.request

import com.amazon.device.ads.DTBAdResponse
import com.google.android.gms.ads.admanager.AdManagerAdRequest

object AdManagerAdRequestFactory {
    fun create(targetingParams: Map<String, String>): AdManagerAdRequest = AdManagerAdRequest.Builder().apply {
        targetingParams.forEach { (key, value) ->
            addCustomTargeting(key, value)
        }
    }.build()

    fun create(
        targetingParams: Map<String, String>,
        adResponse: DTBAdResponse
    ): AdManagerAdRequest {
        val amazonParams: MutableMap<String, List<String>> = mutableMapOf()
        // Copies the Amazon response's parameters into a local map before the builder is set up.
        for ((key, value) in adResponse.defaultDisplayAdsRequestCustomParams) {
            amazonParams.put(key, value);
        }
        return AdManagerAdRequest.Builder().apply {
            targetingParams.forEach { (key, value) ->
                addCustomTargeting(key, value)
            }
            amazonParams.forEach { (key, value) ->
                addCustomTargeting(key, value)
            }
        }.build()
    }
}
