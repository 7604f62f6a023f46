/*
 * Fills bracketed macro placeholders in strings from a map of values. It also builds a default
 * value map from randomness, the clock, the app package and the ad-tracking setting, and formats
 * dates as ISO text.
 */
package com.valtator.util

import com.valtator.internal.Components
import com.valtator.internal.Platform
import com.valtator.internal.application
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.random.Random

private const val unknownValue = "-1"
private const val protocols = "2, 3, 5, 6, 7, 8"
const val ISO_8601_24H_FULL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

/**
 * Each non-greedy bracketed token, brackets included, is upper-cased and compared with rawValue.
 * Unknown, unsupported or unmapped tokens all become "-1".
 */
@PublishedApi
internal fun String.replaceMacros(macros: Map<Macro, String> = mapOf()): String = replace(Pattern.compile("\\[(.*?)]").toRegex()) { match ->
    Macro.values().find { it.rawValue == match.value.uppercase() }
        ?.takeIf { it.supported }
        ?.let { macros[it] }
        ?: unknownValue
}

/**
 * A new map is built on every call, so the cache-busting number (always eight digits) and the
 * timestamp differ per call.
 */
@PublishedApi
internal fun getDefaultMacros(): Map<Macro, String> = mapOf(
    Macro.cacheBusting to Random.nextInt(10000000, 99999999).toString(),
    Macro.timestamp to Date().toIsoString,
    Macro.appBundle to application.packageName,
    Macro.omidPartner to "Valtator/2.35.2",
    Macro.limitAdTracking to if (Platform.adInfo.isLimitAdTrackingEnabled) "1" else "0",
    Macro.vastVersions to protocols,
    Macro.adCount to "1",
    Macro.adType to "video",
    Macro.placementType to "1",
    Macro.serverSide to "0",
    Macro.clickType to "1"
)

@PublishedApi
internal val Date.toIsoString: String get() = when {
    // API 26 and later use the ISO offset formatter, with an offset like +02:00. Older versions
    // use the fixed pattern, whose Z gives +0200.
    Components.isApi26() -> OffsetDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    else -> SimpleDateFormat(ISO_8601_24H_FULL_FORMAT, Locale.US).format(this)
}

// hh:mm:ss with milliseconds as fraction
@PublishedApi
internal val Long.asVastPositionString
    get() = (this / 1000).let { s -> String.format("%02d:%02d:%02d.%03d", s / 3600, s / 60 % 60, s % 60, this % 1000) }
