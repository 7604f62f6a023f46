/*
 * Builds MigrationPreferencesRepository instances for dependency injection through Dagger's
 * Factory interface. create wraps a provider of PreferenceRepositoryFactory, and each get call
 * asks that provider for a value and hands it to newInstance, which calls the repository
 * constructor directly.
 */
package com.cyratia.cyratia.base;

import com.cyratia.api.preferences.PreferenceRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationPreferencesRepository_Factory implements Factory<MigrationPreferencesRepository> {
  private final Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider;

  public MigrationPreferencesRepository_Factory(
      Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider) {
    this.preferenceRepositoryFactoryProvider = preferenceRepositoryFactoryProvider;
  }

  @Override
  public MigrationPreferencesRepository get() {
    // The provider is resolved on every call, so each get returns a new repository rather than a
    // cached one.
    return newInstance(preferenceRepositoryFactoryProvider.get());
  }

  public static MigrationPreferencesRepository_Factory create(
      Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider) {
    return new MigrationPreferencesRepository_Factory(preferenceRepositoryFactoryProvider);
  }

  public static MigrationPreferencesRepository newInstance(
      PreferenceRepositoryFactory preferenceRepositoryFactory) {
    return new MigrationPreferencesRepository(preferenceRepositoryFactory);
  }
}
