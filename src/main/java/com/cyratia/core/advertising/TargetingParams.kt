package com.cyratia.core.advertising

import com.cyratia.core.advertising.request.AdRequest

// --- Extension Functions for Targeting Keys ---

// Targeting Keys - Advertising ID (KUID)
public fun MutableMap<String, String>.withAdvertisingId(
    advertisingId: String,
): MutableMap<String, String> {
  // Each with* call writes one key and returns the same map, so calls can be chained. Calling one
  // twice overwrites the earlier value.
  this[AdConstants.TARGETING_KEY_KUID] = advertisingId
  return this
}

// Targeting Keys - app_version
public fun MutableMap<String, String>.withAppVersion(
    versionName: String,
): MutableMap<String, String> {
  // A versionName of "1.0" is stored as "android_1.0".
  this[AdConstants.TARGETING_KEY_APP_VERSION] =
    "${AdConstants.TARGETING_VALUE_ANDROID_PREFIX}$versionName"
  return this
}

/**
 * This sets zone, servlet and pos from the request. Any values already under those keys, including
 * one set by an earlier withZone call, are replaced.
 */
public fun MutableMap<String, String>.withAdRequest(
    adRequest: AdRequest,
): MutableMap<String, String> {
  withZone(adRequest.zone)
  withServlet(adRequest.servlet)
  withPos(adRequest.pos)
  return this
}

public fun MutableMap<String, String>.withZone(
    zone: Int,
): MutableMap<String, String> {
  // A negative zone keeps its sign, so ZONE_NOT_APPLICABLE becomes "-1".
  this[AdConstants.TARGETING_KEY_ZONE] = zone.toString()
  return this
}

public fun MutableMap<String, String>.withServlet(
    servlet: String,
): MutableMap<String, String> {
  this[AdConstants.TARGETING_KEY_SERVLET] = servlet
  return this
}

public fun MutableMap<String, String>.withPos(
    pos: String,
): MutableMap<String, String> {
  this[AdConstants.TARGETING_KEY_POS] = pos
  return this
}

/**
 * Adds the schedule test targeting parameter based on Competing Ad feature flag.
 * When the flag is enabled, sets scheduletest=both to serve both native and competing ad layers.
 * When disabled, keeps scheduletest=native to serve only native ad layer.
 */
public fun MutableMap<String, String>.withScheduleTestFlag(
    isCompetingAdEnabled: Boolean,
): MutableMap<String, String> {
  val scheduleTestValue = if (isCompetingAdEnabled) {
    AdConstants.TARGETING_VALUE_SCHEDULE_TEST_BOTH
  } else {
    AdConstants.TARGETING_VALUE_SCHEDULE_TEST_NATIVE
  }
  this[AdConstants.TARGETING_KEY_SCHEDULE_TEST] = scheduleTestValue
  return this
}
