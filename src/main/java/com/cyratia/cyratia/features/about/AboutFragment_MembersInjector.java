/*
 * Fills the router field of an AboutFragment after it has been constructed. injectMembers asks the
 * provider for a Router and passes it to injectRouter, which sets the field.
 */
package com.cyratia.cyratia.features.about;

import com.cyratia.cyratia.navigation.Router;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<Router> routerProvider;

  private AboutFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    injectRouter(instance, routerProvider.get());
  }

  public static MembersInjector<AboutFragment> create(Provider<Router> routerProvider) {
    return new AboutFragment_MembersInjector(routerProvider);
  }

  /**
   * Assigns the field directly, replacing any router already set, so the field cannot be private.
   */
  public static void injectRouter(AboutFragment instance, Router router) {
    instance.router = router;
  }
}
