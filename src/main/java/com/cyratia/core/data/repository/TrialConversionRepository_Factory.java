/*
 * Creates TrialConversionRepository objects for Dagger around a PreferenceRepositoryFactory. The
 * provider given to create or to the constructor is kept for the factory's lifetime. Each get call
 * reads it anew and passes the value through newInstance to the repository constructor, so every
 * call yields a new repository.
 */
package com.cyratia.core.data.repository;

import com.cyratia.api.preferences.PreferenceRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrialConversionRepository_Factory implements Factory<TrialConversionRepository> {
  private final Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider;

  public TrialConversionRepository_Factory(
      Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider) {
    this.preferenceRepositoryFactoryProvider = preferenceRepositoryFactoryProvider;
  }

  @Override
  public TrialConversionRepository get() {
    // Nothing is memoized, so two get calls return two distinct repositories.
    return newInstance(preferenceRepositoryFactoryProvider.get());
  }

  public static TrialConversionRepository_Factory create(
      Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider) {
    return new TrialConversionRepository_Factory(preferenceRepositoryFactoryProvider);
  }

  public static TrialConversionRepository newInstance(
      PreferenceRepositoryFactory preferenceRepositoryFactory) {
    return new TrialConversionRepository(preferenceRepositoryFactory);
  }
}
