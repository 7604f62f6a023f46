/*
 * Builds RecipientsFragment objects for Dagger from a view-model factory provider and a renderer
 * provider. get() resolves both and passes them to newInstance. create wraps the providers, and
 * newInstance builds directly from resolved values. Here the factory comes before the renderer,
 * the reverse of the conversation detail factory.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipientsFragment_Factory implements Factory<RecipientsFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<RecipientsRenderer> rendererProvider;

  public RecipientsFragment_Factory(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RecipientsRenderer> rendererProvider) {
    this.factoryProvider = factoryProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public RecipientsFragment get() {
    // Resolves both providers on each call, so every get() builds a new fragment.
    return newInstance(factoryProvider.get(), rendererProvider.get());
  }

  public static RecipientsFragment_Factory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<RecipientsRenderer> rendererProvider) {
    return new RecipientsFragment_Factory(factoryProvider, rendererProvider);
  }

  public static RecipientsFragment newInstance(ViewModelProvider.Factory factory,
      RecipientsRenderer renderer) {
    return new RecipientsFragment(factory, renderer);
  }
}
