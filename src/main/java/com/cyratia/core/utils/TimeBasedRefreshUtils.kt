/*
 * Stores per-key refresh times as epoch milliseconds in private SharedPreferences and decides
 * whether a refresh is due. Callers check with shouldRefreshIfPrefTimeIsAfterModifiedNow, refresh,
 * and then record the time with updatePrefRefreshedTimeToNow.
 */
package com.cyratia.core.utils

import android.content.Context
import android.content.SharedPreferences

import com.cyratia.core.CoreApplication

import org.joda.time.DateTime

fun shouldRefreshIfPrefTimeIsAfterModifiedNow(
    sharedPrefName: String,
    keyName: String,
    getDateToCheckAgainst: (DateTime) -> DateTime,
    context: Context = CoreApplication.instance
): Boolean {
    val lastDateUpdated = getLastDateUpdated(context, sharedPrefName, keyName)
    // The caller turns now into a threshold, for example now minus one hour; the result is true
    // only when the stored time is strictly before that threshold.
    val dateToCheckAgainst = getDateToCheckAgainst(DateTime.now())

    return dateToCheckAgainst.isAfter(lastDateUpdated)
}

fun updatePrefRefreshedTimeToNow(
    sharedPrefName: String,
    keyName: String,
    context: Context = CoreApplication.instance
) {
    updatePrefLongValueToNow(
        context,
        sharedPrefName,
        keyName,
        DateTime.now().millis
    )
}

private fun getLastDateUpdated(context: Context, sharedPrefName: String, keyName: String): DateTime {
    // An absent key reads as 0, the epoch, so a key that was never refreshed counts as due for any
    // threshold later than the epoch.
    return DateTime(getSharedPrefs(context, sharedPrefName).getLong(keyName, 0L))
}

private fun updatePrefLongValueToNow(context: Context, sharedPrefName: String, keyName: String, longValue: Long) {
    getSharedPrefs(context, sharedPrefName)
        .edit()
        .putLong(keyName, longValue)
        .apply()
}

private fun getSharedPrefs(context: Context, prefName: String): SharedPreferences {
    return context.getSharedPreferences(
        prefName,
        Context.MODE_PRIVATE
    )
}
