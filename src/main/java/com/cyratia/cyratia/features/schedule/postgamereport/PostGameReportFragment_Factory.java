/*
 * Builds PostGameReportFragment instances for Dagger, passing a Router into the constructor.
 * create wraps the router provider, and get reads it each time before calling newInstance.
 */
package com.cyratia.cyratia.features.schedule.postgamereport;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostGameReportFragment_Factory implements Factory<PostGameReportFragment> {
  private final Provider<Router> routerProvider;

  private PostGameReportFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public PostGameReportFragment get() {
    // The router comes from the provider at build time, once per fragment.
    return newInstance(routerProvider.get());
  }

  public static PostGameReportFragment_Factory create(Provider<Router> routerProvider) {
    return new PostGameReportFragment_Factory(routerProvider);
  }

  public static PostGameReportFragment newInstance(Router router) {
    return new PostGameReportFragment(router);
  }
}
