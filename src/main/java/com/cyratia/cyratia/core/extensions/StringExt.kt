/*
 * String helpers for phone formatting, country-code lookup, logging with a shared default tag,
 * version comparison and blank-to-null conversion.
 */
package com.cyratia.cyratia.core.extensions

import android.telephony.PhoneNumberUtils
import android.util.Log

import io.sentry.android.core.SentryLogcatAdapter

import java.util.Locale

private const val LOG_TAG = "tsd"

/**
 * Uses the default locale's country as the region. PhoneNumberUtils returns null when it cannot
 * format the number.
 */
fun String.toFormattedPhoneNumber(): String? {
    return PhoneNumberUtils.formatNumber(this, Locale.getDefault().country)
}

/**
 * Matches the receiver against each ISO country's display name in the default locale. So "Germany"
 * gives "DE" only under an English display locale, and the result is null when nothing matches.
 */
fun String.toCountryISO(): String? {
    val countries = Locale.getISOCountries()
    var result: String? = null
    for (country in countries) {
        val locale = Locale("", country)
        if (locale.displayCountry == this) {
            result = country
            break
        }
    }
    return result
}

fun String.logI(tag: String = LOG_TAG, e: Throwable? = null) {
    Log.i(tag, this, e)
}

/**
 * Warning, error and wtf levels go through SentryLogcatAdapter, while info and debug write
 * straight to Log.
 */
fun String.logW(tag: String = LOG_TAG, e: Throwable? = null) {
    SentryLogcatAdapter.w(tag, this, e)
}

fun String.logD(tag: String = LOG_TAG, e: Throwable? = null) {
    Log.d(tag, this, e)
}

fun String.logE(tag: String = LOG_TAG, e: Throwable? = null) {
    SentryLogcatAdapter.e(tag, this, e)
}

fun String.logWtf(tag: String = LOG_TAG, e: Throwable? = null) {
    SentryLogcatAdapter.wtf(tag, this, e)
}

// Compares two dot-separated version strings component by component
fun String.isLowerVersionThan(versionString: String): Boolean {
    if (versionString.isBlank()) {
        return false
    }

    // Split the version strings into components
    val aParts = this.split(".").map { it.toInt() }
    val bParts = versionString.split(".").map { it.toInt() }

    var aIndex = 0
    var bIndex = 0

    // Iterate through the components
    while (aIndex < aParts.size && bIndex < bParts.size) {
        val aPartNumber = aParts[aIndex++]
        val bPartNumber = bParts[bIndex++]

        if (aPartNumber < bPartNumber) return true
        if (aPartNumber > bPartNumber) return false
    }

    // Compare the remaining components
    while (aIndex < aParts.size) {
        if (aParts[aIndex++] > 0) return false
    }
    while (bIndex < bParts.size) {
        if (bParts[bIndex++] > 0) return true
    }

    // The versions are equal
    return false
}

/**
 * Turns null, empty and whitespace-only strings into null. For example, "  " gives null and "a"
 * gives "a".
 */
fun String?.takeIfNotNullOrBlank(): String? {
    return if (this.isNullOrBlank()) {
        null
    } else {
        this
    }
}
