/*
 * Supplies HealthCheckExplainerFragment instances to Dagger, each built with a Router from the
 * held provider. create() wraps a provider without resolving it. get() resolves it on every call
 * and delegates to newInstance(), which callers that already hold a Router can use directly.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HealthCheckExplainerFragment_Factory implements Factory<HealthCheckExplainerFragment> {
  private final Provider<Router> routerProvider;

  public HealthCheckExplainerFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public HealthCheckExplainerFragment get() {
    return newInstance(routerProvider.get());
  }

  public static HealthCheckExplainerFragment_Factory create(Provider<Router> routerProvider) {
    return new HealthCheckExplainerFragment_Factory(routerProvider);
  }

  public static HealthCheckExplainerFragment newInstance(Router router) {
    return new HealthCheckExplainerFragment(router);
  }
}
