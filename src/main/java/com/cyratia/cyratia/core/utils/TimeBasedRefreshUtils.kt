/*
 * Tracks when something was last refreshed by storing epoch milliseconds in a private
 * SharedPreferences file. It decides whether a refresh is due by shifting the current time with a
 * caller-supplied function and checking whether that is after the stored instant. Recording the
 * time with updatePrefRefreshedTimeToNow is what resets the check.
 */
package com.cyratia.cyratia.core.utils

import android.content.Context

import com.cyratia.cyratia.core.CoreApplication

import org.joda.time.DateTime

object TimeBasedRefreshUtils {
    const val TEAM_PREFS_REFRESH_TEAM_MEDIA_ITEMS_PREFERENCES = "team_prefs_refresh_team_media_items_preferences"
    const val KEY_LAST_LOAD_TEAM_MEDIA_ITEMS_PREFIX = "key_last_load_team_media_items"
    const val TEAM_MEDIA_ITEMS_REFRESH_HOURS = 6

    /**
     * This returns true if the sharedPrefName has a date older than when the refresh should occur.
     */
    fun shouldRefreshIfPrefTimeIsAfterModifiedNow(
        sharedPrefName: String,
        keyName: String,
        getDateToCheckAgainst: DateTime.() -> DateTime,
        context: Context = CoreApplication.instance,
    ) = getLastDateUpdated(context, sharedPrefName, keyName).let { lastDateUpdated ->
        DateTime.now().getDateToCheckAgainst().isAfter(lastDateUpdated)
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory value updates at once, so a check
     * made right after sees the new time.
     */
    fun updatePrefRefreshedTimeToNow(
        sharedPrefName: String,
        keyName: String,
        context: Context = CoreApplication.instance,
    ) = updatePrefLongValueToNow(context, sharedPrefName, keyName, DateTime.now().millis)

    /**
     * A missing key reads as 0L, the 1970 epoch, so the first check is due. For example, with
     * minusHours(TEAM_MEDIA_ITEMS_REFRESH_HOURS), a time saved 7 hours ago is before now minus 6
     * hours, so a refresh is due; one saved 5 hours ago is not.
     */
    private fun getLastDateUpdated(context: Context, sharedPrefName: String, keyName: String): DateTime =
        context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE).getLong(keyName, 0L).let {
            DateTime(it)
        }

    private fun updatePrefLongValueToNow(context: Context, sharedPrefName: String, keyName: String, longValue: Long) =
        context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE).edit().putLong(keyName, longValue).apply()
}
