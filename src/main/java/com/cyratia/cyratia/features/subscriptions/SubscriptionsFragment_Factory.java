/*
 * Builds SubscriptionsFragment instances for injection: create() wraps a Router provider, and each
 * get() asks that provider for a Router and passes it to newInstance(), which calls the fragment
 * constructor.
 */
package com.cyratia.cyratia.features.subscriptions;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionsFragment_Factory implements Factory<SubscriptionsFragment> {
  private final Provider<Router> routerProvider;

  private SubscriptionsFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public SubscriptionsFragment get() {
    // Each call produces a new fragment, and nothing is cached here.
    return newInstance(routerProvider.get());
  }

  public static SubscriptionsFragment_Factory create(Provider<Router> routerProvider) {
    return new SubscriptionsFragment_Factory(routerProvider);
  }

  public static SubscriptionsFragment newInstance(Router router) {
    return new SubscriptionsFragment(router);
  }
}
