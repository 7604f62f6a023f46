/*
 * String helpers for phone formatting, for mapping a country's display name to its ISO code, and
 * for logging the string itself at each Android level, by default under one shared tag.
 */
package com.cyratia.core.extensions

import android.telephony.PhoneNumberUtils
import android.util.Log

import java.util.Locale

/**
 * The region comes from the device's default locale.
 */
inline fun String.toFormattedPhoneNumber(): String = PhoneNumberUtils.formatNumber(this, Locale.getDefault().country)

/**
 * Matches names as shown in the default locale, e.g. "France" gives "FR" on an English device, and
 * returns null when nothing matches.
 */
inline fun String.toCountryISO(): String? = Locale.getISOCountries().asSequence()
    .map { iso -> Pair(iso, Locale("", iso)) }
    .find { it.second.displayCountry == this }
    ?.first

private const val LOG_TAG: String = "tsd"

/**
 * Passing e adds its stack trace to the entry.
 */
fun String.logI(tag: String = LOG_TAG, e: Throwable? = null) {
    Log.i(tag, this, e)
}

fun String.logW(tag: String = LOG_TAG, e: Throwable? = null) {
    Log.w(tag, this, e)
}

fun String.logD(tag: String = LOG_TAG, e: Throwable? = null) {
    Log.d(tag, this, e)
}

fun String.logE(tag: String = LOG_TAG, e: Throwable? = null) {
    Log.e(tag, this, e)
}

fun String.logWtf(tag: String = LOG_TAG, e: Throwable? = null) {
    Log.wtf(tag, this, e)
}
