/*
 * Builds walkthrough view models, taking the API client from a provider on each get().
 */
package com.cyratia.cyratia.features.login;

import com.cyratia.api.SnAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkthroughViewModel_Factory implements Factory<WalkthroughViewModel> {
  private final Provider<SnAPI> snAPIProvider;

  public WalkthroughViewModel_Factory(Provider<SnAPI> snAPIProvider) {
    this.snAPIProvider = snAPIProvider;
  }

  @Override
  public WalkthroughViewModel get() {
    return newInstance(snAPIProvider.get());
  }

  public static WalkthroughViewModel_Factory create(Provider<SnAPI> snAPIProvider) {
    return new WalkthroughViewModel_Factory(snAPIProvider);
  }

  /**
   * Lets callers that already hold an API client build a view model without a provider.
   */
  public static WalkthroughViewModel newInstance(SnAPI snAPI) {
    return new WalkthroughViewModel(snAPI);
  }
}
