/*
 * Builds RoleResolverRenderer for Dagger from providers of Router and AppSession. create stores
 * them. get reads both on each call and passes them to newInstance, which calls the constructor
 * with the router first and the session second.
 */
package com.cyratia.cyratia.base.roles;

import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoleResolverRenderer_Factory implements Factory<RoleResolverRenderer> {
  private final Provider<Router> routerProvider;

  private final Provider<AppSession> appSessionProvider;

  private RoleResolverRenderer_Factory(Provider<Router> routerProvider,
      Provider<AppSession> appSessionProvider) {
    this.routerProvider = routerProvider;
    this.appSessionProvider = appSessionProvider;
  }

  /**
   * The providers are read inside get, not in the constructor, so the Router and AppSession used
   * are whatever the providers return at the moment of the call. Each call yields a new renderer.
   */
  @Override
  public RoleResolverRenderer get() {
    return newInstance(routerProvider.get(), appSessionProvider.get());
  }

  public static RoleResolverRenderer_Factory create(Provider<Router> routerProvider,
      Provider<AppSession> appSessionProvider) {
    return new RoleResolverRenderer_Factory(routerProvider, appSessionProvider);
  }

  public static RoleResolverRenderer newInstance(Router router, AppSession appSession) {
    return new RoleResolverRenderer(router, appSession);
  }
}
