/*
 * Builds the team media resolver fragment through its constructor, pulling a view-model factory
 * and a renderer from their providers.
 */
package com.cyratia.cyratia.features.media;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamMediaResolverFragment_Factory implements Factory<TeamMediaResolverFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<TeamMediaResolverRenderer> rendererProvider;

  public TeamMediaResolverFragment_Factory(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<TeamMediaResolverRenderer> rendererProvider) {
    this.factoryProvider = factoryProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public TeamMediaResolverFragment get() {
    // Both providers are queried on every get(), so each fragment receives what they return at
    // that call.
    return newInstance(factoryProvider.get(), rendererProvider.get());
  }

  public static TeamMediaResolverFragment_Factory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<TeamMediaResolverRenderer> rendererProvider) {
    return new TeamMediaResolverFragment_Factory(factoryProvider, rendererProvider);
  }

  /**
   * A static path for callers that already hold both dependencies.
   */
  public static TeamMediaResolverFragment newInstance(ViewModelProvider.Factory factory,
      TeamMediaResolverRenderer renderer) {
    return new TeamMediaResolverFragment(factory, renderer);
  }
}
