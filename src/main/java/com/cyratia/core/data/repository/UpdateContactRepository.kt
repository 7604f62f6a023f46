/*
 * Tracks, for each team and role pair, whether the update-contact badge and banner were tapped and
 * how many times the banner was shown. All three values live in one preference store, each under
 * its own prefix followed by the team and role ids joined with an underscore.
 */
package com.cyratia.core.data.repository

import com.cyratia.api.preferences.PreferenceRepository
import com.cyratia.api.preferences.PreferenceRepositoryFactory

import javax.inject.Inject

class UpdateContactRepository @Inject constructor(
    preferenceRepositoryFactory: PreferenceRepositoryFactory
) {

    private val prefs: PreferenceRepository = preferenceRepositoryFactory.create(UPDATE_CONTACT_PREFS)

    fun hasTappedUpdateContactBadge(teamId: String, roleId: String): Boolean {
        // For teamId "7" and roleId "3" the key is "key_has_tapped_update_contact_badge_7_3"; the
        // banner and count keys use the same suffix.
        return prefs.getBoolean(KEY_PREFIX_HAS_TAPPED_UPDATE_CONTACT_BADGE + "${teamId}_$roleId")
    }

    fun setHasTappedUpdateContactBadge(teamId: String, roleId: String, hasTapped: Boolean) {
        prefs.putBoolean(KEY_PREFIX_HAS_TAPPED_UPDATE_CONTACT_BADGE + "${teamId}_$roleId", hasTapped)
    }

    fun hasTappedUpdateContactBanner(teamId: String, roleId: String): Boolean {
        return prefs.getBoolean(KEY_PREFIX_HAS_TAPPED_UPDATE_CONTACT_BANNER + "${teamId}_$roleId")
    }

    fun setHasTappedUpdateContactBanner(teamId: String, roleId: String, hasTapped: Boolean) {
        prefs.putBoolean(KEY_PREFIX_HAS_TAPPED_UPDATE_CONTACT_BANNER + "${teamId}_$roleId", hasTapped)
    }

    fun getUpdateContactBannerShownCount(teamId: String, roleId: String): Int {
        return prefs.getInt(KEY_PREFIX_UPDATE_CONTACT_BANNER_SHOWN_COUNT + "${teamId}_$roleId")
    }

    /**
     * Reads the current count through the getter, adds one, stores it and returns the new value; a
     * stored 2 becomes 3, and the caller receives 3.
     */
    fun incrementUpdateContactBannerShownCount(teamId: String, roleId: String): Int {
        val currentCount = getUpdateContactBannerShownCount(teamId, roleId)
        val newCount = currentCount + 1
        prefs.putInt(KEY_PREFIX_UPDATE_CONTACT_BANNER_SHOWN_COUNT + "${teamId}_$roleId", newCount)
        return newCount
    }

    companion object {
        private const val UPDATE_CONTACT_PREFS = "update_contact_prefs"
        private const val KEY_PREFIX_HAS_TAPPED_UPDATE_CONTACT_BADGE = "key_has_tapped_update_contact_badge_"
        private const val KEY_PREFIX_HAS_TAPPED_UPDATE_CONTACT_BANNER = "key_has_tapped_update_contact_banner_"
        private const val KEY_PREFIX_UPDATE_CONTACT_BANNER_SHOWN_COUNT = "key_update_contact_banner_shown_count_"
    }
}
