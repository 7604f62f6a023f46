/*
 * Supplies PreferenceRepositoryFactoryImpl objects to Dagger: get asks the Context provider for a
 * Context on every call and builds a fresh instance from it, with no caching here. The static
 * create and newInstance methods let callers build the factory or the object directly.
 */
package com.cyratia.api.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceRepositoryFactoryImpl_Factory implements Factory<PreferenceRepositoryFactoryImpl> {
  private final Provider<Context> contextProvider;

  public PreferenceRepositoryFactoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceRepositoryFactoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceRepositoryFactoryImpl_Factory create(Provider<Context> contextProvider) {
    return new PreferenceRepositoryFactoryImpl_Factory(contextProvider);
  }

  public static PreferenceRepositoryFactoryImpl newInstance(Context context) {
    return new PreferenceRepositoryFactoryImpl(context);
  }
}
