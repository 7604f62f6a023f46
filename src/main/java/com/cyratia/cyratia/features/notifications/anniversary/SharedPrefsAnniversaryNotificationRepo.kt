/*
 * Keeps the last anniversary-notification time as epoch millis in its own shared-preferences file,
 * and judges recency against now minus a day count.
 */
package com.cyratia.cyratia.features.notifications.anniversary

import android.content.Context
import com.cyratia.api.preferences.SharedPreferencesRepository
import org.joda.time.DateTime

class SharedPrefsAnniversaryNotificationRepo : AnniversaryNotificationRepo {

    override fun hasShownNotificationInDays(context: Context, days: Int): Boolean {
        val time = DateTime(prefs(context).getLong(LAST_ANNIV_TIME_KEY))
        val minDate = DateTime.now().minusDays(days)
        // The stored time must fall strictly after the cutoff: with days=7, a time 3 days ago
        // gives true and one 8 days ago gives false.
        return minDate.isBefore(time)
    }

    override fun updateShown(context: Context) {
        prefs(context).putLong(LAST_ANNIV_TIME_KEY, DateTime.now().millis)
    }

    override fun clearAll(context: Context) {
        // Resetting to 0 (the epoch) makes later checks false unless the day count reaches back
        // past 1970.
        prefs(context).putLong(LAST_ANNIV_TIME_KEY, 0)
    }

    /**
     * A new repository object is built on each call, always bound to the same preferences name.
     */
    private fun prefs(context: Context) = SharedPreferencesRepository(SHARED_PREFS_NAME, context)

    companion object {
        private const val LAST_ANNIV_TIME_KEY = "LAST_ANNIV_TIME_KEY"
        private const val SHARED_PREFS_NAME = "anniversary_shared_prefs"
    }
}
