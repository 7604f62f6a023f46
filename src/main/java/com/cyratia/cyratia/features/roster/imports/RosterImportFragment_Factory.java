/*
 * Dagger Factory that builds a RosterImportFragment. create only stores providers for a
 * ViewModelProvider.Factory and a RosterImportRenderer, and each get resolves both and passes them
 * to newInstance. Nothing is cached here, so every get returns a new fragment.
 */
package com.cyratia.cyratia.features.roster.imports;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RosterImportFragment_Factory implements Factory<RosterImportFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<RosterImportRenderer> rendererProvider;

  public RosterImportFragment_Factory(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RosterImportRenderer> rendererProvider) {
    this.factoryProvider = factoryProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public RosterImportFragment get() {
    // Both providers are resolved on every call, factory first, then renderer, matching the
    // fragment constructor's order.
    return newInstance(factoryProvider.get(), rendererProvider.get());
  }

  public static RosterImportFragment_Factory create(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RosterImportRenderer> rendererProvider) {
    return new RosterImportFragment_Factory(factoryProvider, rendererProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers.
   */
  public static RosterImportFragment newInstance(ViewModelProvider.Factory factory,
      RosterImportRenderer rendererProvider) {
    return new RosterImportFragment(factory, rendererProvider);
  }
}
