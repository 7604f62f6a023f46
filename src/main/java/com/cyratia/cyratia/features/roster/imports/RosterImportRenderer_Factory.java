/*
 * Builds RosterImportRenderer instances that take a Router in their constructor. create wraps a
 * Router provider, and get pulls a Router from it and hands it to newInstance.
 */
package com.cyratia.cyratia.features.roster.imports;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RosterImportRenderer_Factory implements Factory<RosterImportRenderer> {
  private final Provider<Router> routerProvider;

  private RosterImportRenderer_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public RosterImportRenderer get() {
    // The Router is resolved again for every renderer, so whether renderers share one depends on
    // the provider's scoping.
    return newInstance(routerProvider.get());
  }

  public static RosterImportRenderer_Factory create(Provider<Router> routerProvider) {
    return new RosterImportRenderer_Factory(routerProvider);
  }

  public static RosterImportRenderer newInstance(Router router) {
    return new RosterImportRenderer(router);
  }
}
