/*
 * Builds ForumPostFragment instances for Dagger. The factory holds two providers, and get() asks
 * each provider for a value and passes both to newInstance, which calls the fragment's
 * constructor. The static create lets callers build the factory from providers without calling the
 * constructor directly.
 */
package com.cyratia.cyratia.features.forum;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumPostFragment_Factory implements Factory<ForumPostFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ForumPostRenderer> rendererProvider;

  public ForumPostFragment_Factory(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ForumPostRenderer> rendererProvider) {
    this.factoryProvider = factoryProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public ForumPostFragment get() {
    // Both providers are queried on every call, so each get() returns a new fragment.
    return newInstance(factoryProvider.get(), rendererProvider.get());
  }

  public static ForumPostFragment_Factory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ForumPostRenderer> rendererProvider) {
    return new ForumPostFragment_Factory(factoryProvider, rendererProvider);
  }

  public static ForumPostFragment newInstance(ViewModelProvider.Factory factory,
      ForumPostRenderer renderer) {
    return new ForumPostFragment(factory, renderer);
  }
}
