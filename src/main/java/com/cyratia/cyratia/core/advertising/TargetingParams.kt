/*
 * Builds a targeting map in place through chainable MutableMap extensions. Each one sets a single
 * key and returns the same map, and calling one again overwrites the earlier value.
 */
@file:JvmName("TargetingParamsKt")

package com.cyratia.cyratia.core.advertising

import com.cyratia.cyratia.core.advertising.request.AdRequest

fun MutableMap<String, String>.withAdvertisingId(advertisingId: String): MutableMap<String, String> {
    this[AdConstants.TARGETING_KEY_KUID] = advertisingId
    return this
}

fun MutableMap<String, String>.withAppVersion(versionName: String): MutableMap<String, String> {
    this[AdConstants.TARGETING_KEY_APP_VERSION] =
        AdConstants.TARGETING_VALUE_ANDROID_PREFIX + versionName
    return this
}

fun MutableMap<String, String>.withAdRequest(
    adRequest: AdRequest,
): MutableMap<String, String> {
    // Zone is always written, and Pos is written only when adRequest.pos is non-null.
    return withZone(adRequest.zone).withPos(adRequest.pos)
}

fun MutableMap<String, String>.withZone(zone: Int): MutableMap<String, String> {
    this[AdConstants.TARGETING_KEY_ZONE] = zone.toString()
    return this
}

fun MutableMap<String, String>.withPos(pos: String?): MutableMap<String, String> {
    // A null pos neither sets nor removes an existing Pos entry.
    pos?.let { this[AdConstants.TARGETING_KEY_POS] = it }
    return this
}
