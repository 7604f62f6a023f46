/*
 * Builds RemoteConfigSettingsRepository instances that share one injected Remote Config client and
 * Gson; each instance adds its own update listener.
 */
package com.cyratia.cyratia.core.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import javax.inject.Inject

class SettingsRepositoryFactory @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    private val gson: Gson,
) {

    fun create(defaults: Int): RemoteConfigSettingsRepository {
        return RemoteConfigSettingsRepository(defaults, remoteConfig, gson)
    }
}
