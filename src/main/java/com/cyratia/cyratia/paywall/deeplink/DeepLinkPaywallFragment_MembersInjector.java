/*
 * Fills the router field of a DeepLinkPaywallFragment: injectMembers takes a Router from the
 * stored provider and delegates to injectRouter, which assigns it directly.
 */
package com.cyratia.cyratia.paywall.deeplink;

import com.cyratia.cyratia.navigation.Router;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeepLinkPaywallFragment_MembersInjector implements MembersInjector<DeepLinkPaywallFragment> {
  private final Provider<Router> routerProvider;

  private DeepLinkPaywallFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(DeepLinkPaywallFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static MembersInjector<DeepLinkPaywallFragment> create(Provider<Router> routerProvider) {
    return new DeepLinkPaywallFragment_MembersInjector(routerProvider);
  }

  // Writes the field with no checks, so router must be visible from this package; a null router is
  // stored as is.
  public static void injectRouter(DeepLinkPaywallFragment instance, Router router) {
    instance.router = router;
  }
}
