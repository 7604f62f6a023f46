/*
 * Builds the headers the app attaches to its HTTP requests. They describe the app version, the
 * client, the signed-in user, the locale, the OS, the timezone, the API features and the device.
 * HttpHeaderManager is a singleton that receives AppPrefs by injection. Every read of headers
 * assembles a fresh map from the prefs and system state at that moment, so nothing is cached
 * between calls.
 */
package com.cyratia.cyratia.network

import android.os.Build
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import java.time.ZoneId
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HttpHeaderManager @Inject constructor(private val appPrefs: AppPrefs) {

    /**
     * This is a computed getter, not a stored map. Each access re-reads the user ids, locale and
     * timezone, so a change in AppPrefs or device settings shows up in the next request without
     * any reset call.
     */
    val headers: Map<String, String>
        get() = buildMap {
            // The version name and version code are fixed literals here rather than values read
            // from the build configuration.
            put(HEADER_NAME_APPLICATION_VERSION_NAME, "7.63.0")
            put(HEADER_NAME_APPLICATION_VERSION_CODE, "76300628")
            put(HEADER_NAME_CLIENT_NAME, HEADER_VALUE_CLIENT_NAME)
            // The user-id and UCI-id headers appear only when AppPrefs holds a value. When the
            // value is null, the key is omitted entirely instead of being sent as an empty string.
            appPrefs.lastUserId?.let { put(HEADER_NAME_CLIENT_USER_ID, it) }
            appPrefs.lastUserUuid?.let { put(HEADER_NAME_CLIENT_UCI_ID, it) }

            // locale
            // EXAMPLE: "en_US"
            val locale = Locale.getDefault().toString()
            put(HEADER_NAME_LOCALE, locale)

            // platform
            put(HEADER_NAME_PLATFORM, HEADER_VALUE_PLATFORM)
            // The version name is the OS release string. The version code is the numeric API level
            // turned into text, so API level 34 is sent as "34".
            val osVersionName = Build.VERSION.RELEASE
            put(HEADER_NAME_PLATFORM_VERSION_NAME, osVersionName)
            val osVersionCode = Build.VERSION.SDK_INT.toString()
            put(HEADER_NAME_PLATFORM_VERSION_CODE, osVersionCode)

            // timezone
            // EXAMPLE: "America/Chicago" or "US/Central"
            val defaultTimezone: String = ZoneId.systemDefault().id
            put(HEADER_NAME_TIMEZONE, defaultTimezone)

            // api features
            put(HEADER_NAME_API_FEATURES, HEADER_VALUE_API_FEATURES)

            // The client type "Android" differs from the platform value "android" only in letter
            // case, and it is sent under its own header name.
            put(HEADER_NAME_CLIENT_TYPE, HEADER_VALUE_CLIENT_TYPE)

            // user agent
            val httpUserAgent = "$HEADER_VALUE_USER_AGENT_PREFIX ${Build.VERSION.RELEASE} ${Build.VERSION.SDK_INT} ${Build.MANUFACTURER} ${Build.MODEL}"
            // Space-joined prefix, OS release, API level, manufacturer and model, e.g. "Cyratia
            // Android 14 34 <manufacturer> <model>".
            put(HEADER_NAME_USER_AGENT, httpUserAgent)
        }

    companion object {
        const val HEADER_NAME_APPLICATION_VERSION_NAME = "x-ts-application-version-name"
        const val HEADER_NAME_APPLICATION_VERSION_CODE = "x-ts-application-version-code"
        const val HEADER_NAME_CLIENT_NAME = "x-ts-client-name"
        const val HEADER_NAME_CLIENT_TYPE = "x-client-type"
        const val HEADER_NAME_CLIENT_USER_ID = "x-ts-client-user-id"
        const val HEADER_NAME_CLIENT_UCI_ID = "x-ts-client-uci-id"
        const val HEADER_NAME_LOCALE = "x-ts-locale"
        const val HEADER_NAME_PLATFORM = "x-ts-platform"
        const val HEADER_NAME_PLATFORM_VERSION_NAME = "x-ts-platform-version-name"
        const val HEADER_NAME_PLATFORM_VERSION_CODE = "x-ts-platform-version-code"
        const val HEADER_NAME_TIMEZONE = "x-ts-timezone"

        const val HEADER_NAME_API_FEATURES = "x-cyratia-api-features"
        const val HEADER_NAME_USER_AGENT = "user-agent"

        const val HEADER_VALUE_CLIENT_NAME = "Teams Android"
        const val HEADER_VALUE_CLIENT_TYPE = "Android"
        const val HEADER_VALUE_PLATFORM = "android"

        const val HEADER_VALUE_API_FEATURES = "ghost_contact"
        const val HEADER_VALUE_USER_AGENT_PREFIX = "Cyratia Android"
    }
}
