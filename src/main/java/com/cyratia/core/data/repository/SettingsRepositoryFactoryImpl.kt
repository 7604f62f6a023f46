/*
 * Creates RemoteConfigSettingsRepository instances that all share the injected
 * FirebaseRemoteConfig, so each create call reapplies settings and defaults to that one instance.
 */
package com.cyratia.core.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Inject
import javax.inject.Named

class SettingsRepositoryFactoryImpl @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig,
    @Named("is_build_config_debug") private val isDebug: Boolean
): SettingsRepositoryFactory {

    override fun create(defaults: Int): SettingsRepository {
        return RemoteConfigSettingsRepository(defaults, remoteConfig, isDebug)
    }
}
