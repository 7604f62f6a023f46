/*
 * Builds SettingsRepositoryFactory instances for Dagger from a FirebaseRemoteConfig and a Gson
 * taken from providers. The get method fetches both dependencies each time and hands them to
 * newInstance, which calls the constructor directly. The create method only stores the providers.
 */
package com.cyratia.cyratia.core.data.repository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsRepositoryFactory_Factory implements Factory<SettingsRepositoryFactory> {
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<Gson> gsonProvider;

  public SettingsRepositoryFactory_Factory(Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<Gson> gsonProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingsRepositoryFactory get() {
    // Nothing is cached here, so each get call returns a new SettingsRepositoryFactory.
    return newInstance(remoteConfigProvider.get(), gsonProvider.get());
  }

  public static SettingsRepositoryFactory_Factory create(
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider) {
    return new SettingsRepositoryFactory_Factory(remoteConfigProvider, gsonProvider);
  }

  public static SettingsRepositoryFactory newInstance(FirebaseRemoteConfig remoteConfig,
      Gson gson) {
    return new SettingsRepositoryFactory(remoteConfig, gson);
  }
}
