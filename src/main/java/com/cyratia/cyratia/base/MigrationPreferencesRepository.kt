/*
 * Persists a single int, the last migration version code, in a preference repository the factory
 * creates under a dedicated name; the property's getter and setter read and write it directly,
 * with no caching.
 */
package com.cyratia.cyratia.base

import com.cyratia.api.preferences.PreferenceRepository
import com.cyratia.api.preferences.PreferenceRepositoryFactory

import javax.inject.Inject

class MigrationPreferencesRepository @Inject constructor(
    preferenceRepositoryFactory: PreferenceRepositoryFactory
) {

    private val prefs: PreferenceRepository = preferenceRepositoryFactory.create(MIGRATION_PREFS)

    var lastMigrationVersionCode: Int
        get() = prefs.getInt(LAST_MIGRATION_VERSION_CODE)
        set(versionCode) = prefs.putInt(LAST_MIGRATION_VERSION_CODE, versionCode)

    companion object {
        private const val MIGRATION_PREFS = "migration_prefs"
        private const val LAST_MIGRATION_VERSION_CODE =
            "last_migration_version_code"
    }
}
