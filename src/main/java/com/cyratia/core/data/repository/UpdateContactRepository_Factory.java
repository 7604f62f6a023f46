/*
 * Produces UpdateContactRepository objects for Dagger, each constructed from a
 * PreferenceRepositoryFactory. The factory stores only the provider. Each get call pulls a value
 * from it and builds a new repository through newInstance, which can also be called directly when
 * the dependency is already at hand.
 */
package com.cyratia.core.data.repository;

import com.cyratia.api.preferences.PreferenceRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateContactRepository_Factory implements Factory<UpdateContactRepository> {
  private final Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider;

  public UpdateContactRepository_Factory(
      Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider) {
    this.preferenceRepositoryFactoryProvider = preferenceRepositoryFactoryProvider;
  }

  @Override
  public UpdateContactRepository get() {
    // The provider is read again on each call, so the repository receives whatever instance its
    // scope supplies at that moment.
    return newInstance(preferenceRepositoryFactoryProvider.get());
  }

  public static UpdateContactRepository_Factory create(
      Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider) {
    return new UpdateContactRepository_Factory(preferenceRepositoryFactoryProvider);
  }

  public static UpdateContactRepository newInstance(
      PreferenceRepositoryFactory preferenceRepositoryFactory) {
    return new UpdateContactRepository(preferenceRepositoryFactory);
  }
}
