/*
 * Supplies TeamHealthCheckFragment objects to Dagger by building each one with a Router taken from
 * the stored provider.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamHealthCheckFragment_Factory implements Factory<TeamHealthCheckFragment> {
  private final Provider<Router> routerProvider;

  public TeamHealthCheckFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public TeamHealthCheckFragment get() {
    // The provider is asked for a Router on every call, so each fragment gets whatever instance
    // that provider's scope yields.
    return newInstance(routerProvider.get());
  }

  public static TeamHealthCheckFragment_Factory create(Provider<Router> routerProvider) {
    return new TeamHealthCheckFragment_Factory(routerProvider);
  }

  public static TeamHealthCheckFragment newInstance(Router router) {
    return new TeamHealthCheckFragment(router);
  }
}
