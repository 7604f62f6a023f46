/*
 * Creates a PreferenceRepository for a given preferences name.
 */
package com.cyratia.api.preferences

interface PreferenceRepositoryFactory {
    fun create(prefs: String): PreferenceRepository
}
