/*
 * Decides whether the app should prompt for an update by checking the hard-coded version name
 * against the required and recommended minimum versions from the remote config repository. It also
 * stores in AppPrefs the recommended version the user declined. At construction it registers a
 * Firebase Remote Config realtime listener. When either minimum-version key changes, the listener
 * activates the fetched values and then emits on minimumVersionUpdated, so collectors can call
 * getVersionUpdateInformation again.
 */
package com.cyratia.cyratia.update

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs
import com.cyratia.cyratia.core.di.ApplicationCoroutineScope
import com.cyratia.cyratia.core.extensions.isLowerVersionThan
import com.cyratia.cyratia.firebase.FirebaseRemoteConfigKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class ApplicationUpdateManagerImpl @Inject constructor(
    @ApplicationCoroutineScope val applicationCoroutineScope: CoroutineScope,
    val appPrefs: AppPrefs,
    val remoteConfigRepository: RemoteConfigRepository
) : ApplicationUpdateManager {

    /**
     * Created with no replay or buffer, so an emit with no active collector is dropped; only
     * subscribers already collecting when the config changes receive the signal.
     */
    private val _minimumVersionUpdated = MutableSharedFlow<Unit>()
    override val minimumVersionUpdated: SharedFlow<Unit> = _minimumVersionUpdated

    init {
        // Registered once per instance; the listener reads Firebase.remoteConfig directly rather
        // than going through remoteConfigRepository.
        Firebase.remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Timber.d("Firebase Remote Config updated.")

                // If not the recommended/required minimum version, don't do anything.
                if (configUpdate.updatedKeys.contains(FirebaseRemoteConfigKey.ANDROID_RECOMMENDED_MINIMUM_VERSION.key)
                    || configUpdate.updatedKeys.contains(FirebaseRemoteConfigKey.ANDROID_REQUIRED_MINIMUM_VERSION.key)
                ) {
                    Timber.d("A minimum version Firebase Remote Config value was updated. Activating values.")

                    // Fetched values are not visible until activated, so the emit sits in the
                    // completion callback and collectors check again only after activation has
                    // finished; the callback runs when the task completes, whatever its outcome.
                    Firebase.remoteConfig.activate().addOnCompleteListener {
                        Timber.d("Successfully activated Firebase Remote Config minimum version values.")
                        // emit is a suspend function, so it is launched in the injected scope from
                        // this plain callback.
                        applicationCoroutineScope.launch {
                            _minimumVersionUpdated.emit(Unit)
                        }
                    }
                }
            }

            // Only logged; nothing is emitted, so the previously activated values stay in effect.
            override fun onError(error: FirebaseRemoteConfigException) {
                Timber.e(
                    error,
                    "An error occurred while listening for updates or fetching the latest version of Firebase Remote Config."
                )
            }
        })
    }

    /**
     * Returns the version to prompt for and whether it is required, or null for no prompt. A
     * non-blank required version takes precedence and ignores any stored decline. A recommended
     * version is offered only if it is not blank, isLowerVersionThan reports the current name
     * below it, and it differs from the last declined value. Example: required blank, recommended
     * "7.64.0", declined "7.62.0" gives Pair("7.64.0", false) when that comparison is true.
     */
    override fun getVersionUpdateInformation(): Pair<String, Boolean>? {
        val androidRequiredMinimumVersion = remoteConfigRepository.androidRequiredMinimumVersion
        val androidRecommendedMinimumVersion = remoteConfigRepository.androidRecommendedMinimumVersion
        val lastDeclinedRecommendedMinimumVersion = appPrefs.lastDeclinedRecommendedMinimumVersion

        Timber.d("Required minimum version: $androidRequiredMinimumVersion")
        Timber.d("Recommended minimum version: $androidRecommendedMinimumVersion")
        Timber.d("Last declined recommended minimum version: $lastDeclinedRecommendedMinimumVersion")

        // "7.63.0" is the current application version name.
        if(androidRequiredMinimumVersion.isBlank().not() && "7.63.0".isLowerVersionThan(androidRequiredMinimumVersion)) {
            Timber.d("Current application version is lower than the required minimum version.")

            // Don't check if the user has declined the required version, treat it as
            // truly required.

            return Pair(androidRequiredMinimumVersion, true)
        } else {
            if (androidRecommendedMinimumVersion.isBlank()) {
                Timber.d("Recommended minimum version is blank.")
                return null
            } else {
                if ("7.63.0".isLowerVersionThan(androidRecommendedMinimumVersion).not()) {
                    // Current application version is greater than or equal to the
                    // recommended minimum version
                    Timber.d("Current application version is greater than or equal to the recommended minimum version")
                    return null
                } else {
                    Timber.d("Current application version is lower than the recommended minimum version.")

                    // Exact string equality, so declining "7.64.0" suppresses the prompt only
                    // until the recommended value changes to any other string.
                    return if (lastDeclinedRecommendedMinimumVersion == androidRecommendedMinimumVersion) {
                        // User has already declined the recommended version.
                        Timber.d("User has already declined the recommended minimum version.")
                        null
                    } else {
                        // Prompt the user to update to the latest version.
                        Timber.d("User has not declined the recommended minimum version.")
                        Pair(androidRecommendedMinimumVersion, false)
                    }
                }
            }
        }
    }

    /**
     * Overwrites the single stored value, so only the most recent decline is remembered.
     */
    override fun setLastDeclinedRecommendedMinimumVersion(version: String) {
        appPrefs.lastDeclinedRecommendedMinimumVersion = version
    }
}
