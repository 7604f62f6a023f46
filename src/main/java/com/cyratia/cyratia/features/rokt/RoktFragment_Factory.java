/*
 * Builds RoktFragment instances that take a Router in their constructor. create wraps a Router
 * provider, and each get call pulls a Router from it and passes it to newInstance.
 */
package com.cyratia.cyratia.features.rokt;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoktFragment_Factory implements Factory<RoktFragment> {
  private final Provider<Router> routerProvider;

  private RoktFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public RoktFragment get() {
    // The provider is asked on every call, so whether two fragments share a Router depends on how
    // that provider is scoped.
    return newInstance(routerProvider.get());
  }

  public static RoktFragment_Factory create(Provider<Router> routerProvider) {
    return new RoktFragment_Factory(routerProvider);
  }

  public static RoktFragment newInstance(Router router) {
    return new RoktFragment(router);
  }
}
