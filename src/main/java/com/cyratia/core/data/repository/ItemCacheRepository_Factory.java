/*
 * Creates ItemCacheRepository objects for Dagger, each built around a PreferenceRepositoryFactory.
 * create wraps a provider in a new factory. get asks that provider on every call and hands the
 * result to newInstance, which calls the constructor directly.
 */
package com.cyratia.core.data.repository;

import com.cyratia.api.preferences.PreferenceRepositoryFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemCacheRepository_Factory implements Factory<ItemCacheRepository> {
  private final Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider;

  public ItemCacheRepository_Factory(
      Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider) {
    this.preferenceRepositoryFactoryProvider = preferenceRepositoryFactoryProvider;
  }

  @Override
  public ItemCacheRepository get() {
    // A fresh repository is built on each call; no instance is cached here.
    return newInstance(preferenceRepositoryFactoryProvider.get());
  }

  public static ItemCacheRepository_Factory create(
      Provider<PreferenceRepositoryFactory> preferenceRepositoryFactoryProvider) {
    return new ItemCacheRepository_Factory(preferenceRepositoryFactoryProvider);
  }

  public static ItemCacheRepository newInstance(
      PreferenceRepositoryFactory preferenceRepositoryFactory) {
    return new ItemCacheRepository(preferenceRepositoryFactory);
  }
}
