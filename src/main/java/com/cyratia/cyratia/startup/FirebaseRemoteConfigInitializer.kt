/*
 * Configures Firebase Remote Config at startup and starts a fetch: it sets the minimum fetch
 * interval, registers in-app defaults from FirebaseRemoteConfigKey.map and then calls
 * fetchAndActivate. The three calls run asynchronously and are not chained, so each task's result
 * is only logged through its listener. TimberInitializer is declared as a dependency so those
 * Timber calls have a configured Timber.
 */
package com.cyratia.cyratia.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.cyratia.cyratia.firebase.FirebaseRemoteConfigKey
import timber.log.Timber

public class FirebaseRemoteConfigInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // With 3600 seconds, any fetch within an hour of the last successful one is
                // answered from the cached values instead of the network.
                minimumFetchIntervalInSeconds = MINIMUM_FETCH_INTERVAL_SECONDS
            }
        ).addOnCompleteListener {
            Timber.d("Successfully set Firebase Remote Config settings.")
        }
        remoteConfig.setDefaultsAsync(FirebaseRemoteConfigKey.map).addOnCompleteListener {
            Timber.d("Successfully set Firebase Remote Config defaults.")
        }

        // Remote Config is fetched and activated when the application starts.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Successfully fetched and activated Firebase Remote Config values.")
                } else {
                    // On failure the previously activated values, or else the registered defaults,
                    // stay in use.
                    Timber.e(task.exception, "Error fetching and activating Firebase Remote Config values.")
                }
            }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(TimberInitializer::class.java)

    companion object {
        private const val MINIMUM_FETCH_INTERVAL_SECONDS: Long = 3600
    }
}
