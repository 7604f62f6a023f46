/*
 * Records, per team, when the trial-expiring notice was last shown and whether the trial-expired
 * notice was shown, in one shared preference store keyed by prefix plus team id.
 */
package com.cyratia.core.data.repository

import com.cyratia.api.preferences.PreferenceRepository
import com.cyratia.api.preferences.PreferenceRepositoryFactory

import javax.inject.Inject

import org.joda.time.DateTime

class TrialConversionRepository @Inject constructor(
    preferenceRepositoryFactory: PreferenceRepositoryFactory
) {

    private val prefs: PreferenceRepository = preferenceRepositoryFactory.create(TRIAL_CONVERSION_PREFS)

    /**
     * The stored long is treated as epoch milliseconds and wrapped in a DateTime, matching the
     * millis written by setTrialExpiringLastShownDate.
     */
    fun getTrialExpiringLastShownDate(teamId: String): DateTime {
        return DateTime(prefs.getLong(KEY_PREFIX_TRIAL_EXPIRING_LAST_SHOWN + teamId))
    }

    fun setTrialExpiringLastShownDate(teamId: String, lastShownDate: DateTime) {
        // Keys are the prefix plus the raw team id, for example team "42" gives
        // "trial_expiring_last_shown_42".
        prefs.putLong(KEY_PREFIX_TRIAL_EXPIRING_LAST_SHOWN + teamId, lastShownDate.millis)
    }

    fun getTrialExpiredShown(teamId: String): Boolean {
        return prefs.getBoolean(KEY_PREFIX_TRIAL_EXPIRED_SHOWN + teamId)
    }

    fun setTrialExpiredShown(teamId: String, shown: Boolean) {
        prefs.putBoolean(KEY_PREFIX_TRIAL_EXPIRED_SHOWN + teamId, shown)
    }

    companion object {
        private const val TRIAL_CONVERSION_PREFS = "trial_conversion_prefs"
        private const val KEY_PREFIX_TRIAL_EXPIRING_LAST_SHOWN = "trial_expiring_last_shown_"
        private const val KEY_PREFIX_TRIAL_EXPIRED_SHOWN = "trial_expired_shown_"
    }
}
