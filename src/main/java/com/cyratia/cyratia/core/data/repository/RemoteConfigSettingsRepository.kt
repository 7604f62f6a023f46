/*
 * Serves typed settings from Firebase Remote Config through SettingsRepository and announces when
 * either minimum-version key changes. Construction applies the config settings and defaults, then
 * registers a real-time update listener. The getters return only activated values, so a fetched
 * change to those two keys becomes visible only once the listener activates it.
 */
package com.cyratia.cyratia.core.data.repository

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.cyratia.cyratia.core.livedata.SingleLiveEvent

class RemoteConfigSettingsRepository(
    defaults: Int,
    private val remoteConfig: FirebaseRemoteConfig,
    internal val gson: Gson
): SettingsRepository {

    /**
     * Posted after each activation triggered by a minimum-version change; observers should then
     * re-read those keys through the getters.
     */
    val minimumVersionsUpdatedEvent = SingleLiveEvent<Unit>()

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder().build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        // defaults is a resource id of default values, returned for any key that has no activated
        // remote value.
        remoteConfig.setDefaultsAsync(defaults) // Set default values

        // Activate and notify as soon as either minimum version key changes
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                if (configUpdate.updatedKeys.contains("android_recommended_minimum_version") || configUpdate.updatedKeys.contains(
                        "android_required_minimum_version"
                    )) {
                    // Posting only on completion lets observers read the newly activated values;
                    // the listener runs on success or failure alike, so an event can arrive with
                    // values unchanged.
                    remoteConfig.activate().addOnCompleteListener {
                        minimumVersionsUpdatedEvent.postValue(Unit)
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.e(RemoteConfigSettingsRepository::class.simpleName, "Config update error with code: ${error.code}", error)
            }
        })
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

    override fun getGson(): Gson {
        return gson
    }

    override fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

}
