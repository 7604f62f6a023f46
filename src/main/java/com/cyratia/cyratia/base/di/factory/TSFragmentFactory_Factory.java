/*
 * Supplies TSFragmentFactory instances for Dagger, built from a map that links fragment classes to
 * providers of those fragments. On each call, get asks the map provider for its current map and
 * passes it to newInstance, which constructs a new TSFragmentFactory. create only wraps the
 * provider and builds nothing until get is called.
 */
package com.cyratia.cyratia.base.di.factory;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;

public final class TSFragmentFactory_Factory implements Factory<TSFragmentFactory> {
  private final Provider<Map<Class<?>, javax.inject.Provider<Fragment>>> providerMapProvider;

  private TSFragmentFactory_Factory(
      Provider<Map<Class<?>, javax.inject.Provider<Fragment>>> providerMapProvider) {
    this.providerMapProvider = providerMapProvider;
  }

  @Override
  public TSFragmentFactory get() {
    return newInstance(providerMapProvider.get());
  }

  public static TSFragmentFactory_Factory create(
      Provider<Map<Class<?>, javax.inject.Provider<Fragment>>> providerMapProvider) {
    return new TSFragmentFactory_Factory(providerMapProvider);
  }

  public static TSFragmentFactory newInstance(
      Map<Class<?>, javax.inject.Provider<Fragment>> providerMap) {
    return new TSFragmentFactory(providerMap);
  }
}
