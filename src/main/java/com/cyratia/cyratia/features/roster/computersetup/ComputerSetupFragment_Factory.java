/*
 * Builds ComputerSetupFragment instances that take a Router in their constructor. create stores a
 * Router provider, and get takes a Router from that provider and hands it to newInstance.
 */
package com.cyratia.cyratia.features.roster.computersetup;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComputerSetupFragment_Factory implements Factory<ComputerSetupFragment> {
  private final Provider<Router> routerProvider;

  private ComputerSetupFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public ComputerSetupFragment get() {
    // The Router is fetched on each call, so whether fragments share a Router is decided by the
    // provider's scoping, not by this class.
    return newInstance(routerProvider.get());
  }

  public static ComputerSetupFragment_Factory create(Provider<Router> routerProvider) {
    return new ComputerSetupFragment_Factory(routerProvider);
  }

  public static ComputerSetupFragment newInstance(Router router) {
    return new ComputerSetupFragment(router);
  }
}
