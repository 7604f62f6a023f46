/*
 * Builds DonateForPremiumRenderer objects for Dagger by pulling a Router from the held provider on
 * each get and passing it to the renderer's constructor through newInstance.
 */
package com.cyratia.cyratia.features.upsell.donate;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DonateForPremiumRenderer_Factory implements Factory<DonateForPremiumRenderer> {
  private final Provider<Router> routerProvider;

  private DonateForPremiumRenderer_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public DonateForPremiumRenderer get() {
    return newInstance(routerProvider.get());
  }

  public static DonateForPremiumRenderer_Factory create(Provider<Router> routerProvider) {
    return new DonateForPremiumRenderer_Factory(routerProvider);
  }

  /**
   * Builds a renderer directly when a Router is already at hand, without going through the
   * provider.
   */
  public static DonateForPremiumRenderer newInstance(Router router) {
    return new DonateForPremiumRenderer(router);
  }
}
