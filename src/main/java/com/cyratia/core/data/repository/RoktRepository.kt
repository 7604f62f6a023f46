/*
 * Keeps one stored flag recording whether Rokt has been seen, read once into memory when the
 * object is built and used to decide on the badge.
 */
package com.cyratia.core.data.repository

import com.cyratia.api.preferences.PreferenceRepository
import com.cyratia.api.preferences.PreferenceRepositoryFactory

class RoktRepository(
    preferenceRepositoryFactory: PreferenceRepositoryFactory
) {

    private val repo: PreferenceRepository = preferenceRepositoryFactory.create(KEY_PREFERENCES_NAME)

    private var hasSeenRokt = repo.getBoolean(KEY_HAS_SEEN_ROKT)

    fun shouldShowBadge(): Boolean = !hasSeenRokt

    /**
     * Updates the cached field and the stored value together, so shouldShowBadge returns false at
     * once and the stored flag is set for later instances to read.
     */
    fun setHasSeenRokt() {
        hasSeenRokt = true
        repo.putBoolean(KEY_HAS_SEEN_ROKT, true)
    }

    fun clear() { repo.clear() }

    companion object {
        private const val KEY_PREFERENCES_NAME = "rokt_preferences"
        private const val KEY_HAS_SEEN_ROKT = "has_seen_rokt"
    }
}
