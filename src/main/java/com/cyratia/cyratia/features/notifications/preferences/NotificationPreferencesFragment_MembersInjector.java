/*
 * Supplies a NotificationPreferencesFragment's router field: create wraps a Router provider, and
 * injectMembers pulls one Router from it and writes it through injectRouter.
 */
package com.cyratia.cyratia.features.notifications.preferences;

import com.cyratia.cyratia.navigation.Router;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationPreferencesFragment_MembersInjector implements MembersInjector<NotificationPreferencesFragment> {
  private final Provider<Router> routerProvider;

  private NotificationPreferencesFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(NotificationPreferencesFragment instance) {
    // The provider is queried on every injection, so whether fragments share a Router depends on
    // how that provider is bound.
    injectRouter(instance, routerProvider.get());
  }

  public static MembersInjector<NotificationPreferencesFragment> create(
      Provider<Router> routerProvider) {
    return new NotificationPreferencesFragment_MembersInjector(routerProvider);
  }

  public static void injectRouter(NotificationPreferencesFragment instance, Router router) {
    // A direct field write, so the fragment's router field must be reachable from this package.
    instance.router = router;
  }
}
