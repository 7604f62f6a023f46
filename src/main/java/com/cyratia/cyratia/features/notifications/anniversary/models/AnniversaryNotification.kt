package com.cyratia.cyratia.features.notifications.anniversary.models

import android.os.PersistableBundle

/**
 * Represents an anniversary notification that is scheduled to be displayed
 */
data class AnniversaryNotification(
    val teamId: String,
    val teamName: String,
    val timeInMillis: Long,
) {

    /**
     * Returns a PersistableBundle holding the data in this class
     */
    fun getPersistableBundle() = PersistableBundle().apply {
        putString(TEAM_ID_KEY, teamId)
        putString(TEAM_NAME_KEY, teamName)
        putLong(TIME_IN_MILLIS_KEY, timeInMillis)
    }

    companion object {

        /**
         * Renaming any of these keys makes bundles written earlier unreadable by create, which
         * would then return null.
         */
        private const val TEAM_ID_KEY = "TEAM_ID_KEY"
        private const val TEAM_NAME_KEY = "TEAM_NAME_KEY"
        private const val TIME_IN_MILLIS_KEY = "TIME_IN_MILLIS_KEY"

        /**
         * Returns an instance of AnniversaryNotification created from the given PersistableBundle.
         * This is the opposite of [getPersistableBundle]
         */
        fun create(persistableBundle: PersistableBundle): AnniversaryNotification? {
            val teamId = persistableBundle.getString(TEAM_ID_KEY)
            val teamName = persistableBundle.getString(TEAM_NAME_KEY)
            // -1 marks a missing time, so a stored time of exactly -1 is treated as absent too.
            val timeInMillis = persistableBundle.getLong(TIME_IN_MILLIS_KEY, -1)

            // Any missing field gives null rather than a partially filled notification.
            return if (teamId == null || teamName == null || timeInMillis == -1L)
                null
            else
                AnniversaryNotification(teamId, teamName, timeInMillis)
        }
    }
}
