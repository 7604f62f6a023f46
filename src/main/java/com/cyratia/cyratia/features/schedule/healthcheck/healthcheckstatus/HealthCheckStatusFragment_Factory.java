/*
 * Supplies HealthCheckStatusFragment instances to Dagger, each given a Router resolved from the
 * stored provider. create() wraps the provider without resolving it, and get() resolves it on
 * every call before delegating to newInstance().
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCheckStatusFragment_Factory implements Factory<HealthCheckStatusFragment> {
  private final Provider<Router> routerProvider;

  public HealthCheckStatusFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public HealthCheckStatusFragment get() {
    return newInstance(routerProvider.get());
  }

  public static HealthCheckStatusFragment_Factory create(Provider<Router> routerProvider) {
    return new HealthCheckStatusFragment_Factory(routerProvider);
  }

  public static HealthCheckStatusFragment newInstance(Router router) {
    return new HealthCheckStatusFragment(router);
  }
}
