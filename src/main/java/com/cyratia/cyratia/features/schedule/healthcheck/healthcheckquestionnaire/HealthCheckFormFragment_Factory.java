/*
 * Supplies HealthCheckFormFragment instances to Dagger, each built with a Router from the stored
 * provider. create() only wraps the provider, and get() resolves it on every call and passes the
 * Router to newInstance(), which can also be called directly.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCheckFormFragment_Factory implements Factory<HealthCheckFormFragment> {
  private final Provider<Router> routerProvider;

  public HealthCheckFormFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public HealthCheckFormFragment get() {
    return newInstance(routerProvider.get());
  }

  public static HealthCheckFormFragment_Factory create(Provider<Router> routerProvider) {
    return new HealthCheckFormFragment_Factory(routerProvider);
  }

  public static HealthCheckFormFragment newInstance(Router router) {
    return new HealthCheckFormFragment(router);
  }
}
