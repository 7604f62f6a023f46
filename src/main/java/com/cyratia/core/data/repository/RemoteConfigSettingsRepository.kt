/*
 * Reads typed values from the shared FirebaseRemoteConfig; construction first applies a settings
 * object and an in-app defaults resource to it.
 */
package com.cyratia.core.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigSettingsRepository(
    defaults: Int,
    private val remoteConfig: FirebaseRemoteConfig,
    isDebug: Boolean
): SettingsRepository {

    /**
     * setDefaultsAsync with an Int loads defaults from an XML resource, so each getter falls back
     * to that resource for keys that have not been fetched.
     */
    init {
        val settings = FirebaseRemoteConfigSettings.Builder().build()
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.setDefaultsAsync(defaults)
    }

    override fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key)
    }

    override fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    override fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    override fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }
}
