/*
 * Builds SettingsRepositoryFactoryImpl objects for Dagger from a FirebaseRemoteConfig provider and
 * a boxed Boolean provider for the debug flag. Each get call reads both providers and passes them
 * to newInstance, which takes a primitive boolean.
 */
package com.cyratia.core.data.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryFactoryImpl_Factory implements Factory<SettingsRepositoryFactoryImpl> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<Boolean> isDebugProvider;

  public SettingsRepositoryFactoryImpl_Factory(
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Boolean> isDebugProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.isDebugProvider = isDebugProvider;
  }

  @Override
  public SettingsRepositoryFactoryImpl get() {
    // The Boolean from isDebugProvider is unboxed when passed to newInstance, so a provider that
    // returns null throws NullPointerException at this call.
    return newInstance(remoteConfigProvider.get(), isDebugProvider.get());
  }

  public static SettingsRepositoryFactoryImpl_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Boolean> isDebugProvider) {
    return new SettingsRepositoryFactoryImpl_Factory(remoteConfigProvider, isDebugProvider);
  }

  public static SettingsRepositoryFactoryImpl newInstance(FirebaseRemoteConfig remoteConfig,
      boolean isDebug) {
    return new SettingsRepositoryFactoryImpl(remoteConfig, isDebug);
  }
}
