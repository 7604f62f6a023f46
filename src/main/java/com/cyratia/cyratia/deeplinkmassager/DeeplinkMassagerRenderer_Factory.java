/*
 * Builds a DeeplinkMassagerRenderer around a Router. The router is fetched from its provider at
 * every get(), so each renderer gets whatever the router binding yields at that moment.
 */
package com.cyratia.cyratia.deeplinkmassager;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeeplinkMassagerRenderer_Factory implements Factory<DeeplinkMassagerRenderer> {
  private final Provider<Router> routerProvider;

  public DeeplinkMassagerRenderer_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public DeeplinkMassagerRenderer get() {
    return newInstance(routerProvider.get());
  }

  public static DeeplinkMassagerRenderer_Factory create(Provider<Router> routerProvider) {
    return new DeeplinkMassagerRenderer_Factory(routerProvider);
  }

  /**
   * Used when a router is already in hand, which bypasses the provider.
   */
  public static DeeplinkMassagerRenderer newInstance(Router router) {
    return new DeeplinkMassagerRenderer(router);
  }
}
