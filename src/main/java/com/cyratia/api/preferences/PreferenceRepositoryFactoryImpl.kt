/*
 * Produces SharedPreferences-backed repositories, handing each the injected Context so it can open
 * the named preferences file.
 */
package com.cyratia.api.preferences

import android.content.Context

import javax.inject.Inject

class PreferenceRepositoryFactoryImpl @Inject constructor(private val context: Context) : PreferenceRepositoryFactory {
    override fun create(prefs: String): PreferenceRepository {
        return SharedPreferencesRepository(prefs, context)
    }
}
