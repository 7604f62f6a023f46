/*
 * Builds Navigation objects, each from a Router drawn from the provider when get is called. The
 * construction itself happens in newInstance.
 */
package com.cyratia.cyratia.navigation;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class Navigation_Factory implements Factory<Navigation> {
  private final Provider<Router> routerProvider;

  private Navigation_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public Navigation get() {
    return newInstance(routerProvider.get());
  }

  public static Navigation_Factory create(Provider<Router> routerProvider) {
    return new Navigation_Factory(routerProvider);
  }

  public static Navigation newInstance(Router router) {
    return new Navigation(router);
  }
}
