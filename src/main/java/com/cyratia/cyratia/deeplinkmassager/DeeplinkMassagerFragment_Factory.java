/*
 * Dagger factory that builds a DeeplinkMassagerFragment from a ViewModelProvider.Factory and a
 * DeeplinkMassagerRenderer. The two providers are stored at construction, and each get call pulls
 * values from them and passes them to newInstance. The static create and newInstance helpers
 * expose the same steps for direct use.
 */
package com.cyratia.cyratia.deeplinkmassager;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkMassagerFragment_Factory implements Factory<DeeplinkMassagerFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<DeeplinkMassagerRenderer> rendererProvider;

  public DeeplinkMassagerFragment_Factory(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<DeeplinkMassagerRenderer> rendererProvider) {
    this.factoryProvider = factoryProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public DeeplinkMassagerFragment get() {
    // Both providers are asked again on every call, so whether the objects are shared is decided
    // by the providers, not here.
    return newInstance(factoryProvider.get(), rendererProvider.get());
  }

  public static DeeplinkMassagerFragment_Factory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<DeeplinkMassagerRenderer> rendererProvider) {
    return new DeeplinkMassagerFragment_Factory(factoryProvider, rendererProvider);
  }

  public static DeeplinkMassagerFragment newInstance(ViewModelProvider.Factory factory,
      DeeplinkMassagerRenderer renderer) {
    return new DeeplinkMassagerFragment(factory, renderer);
  }
}
