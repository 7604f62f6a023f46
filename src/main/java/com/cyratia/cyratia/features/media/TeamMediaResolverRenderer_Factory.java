/*
 * Builds a TeamMediaResolverRenderer by passing a Router to its constructor. The Router is drawn
 * from the provider on each get() call.
 */
package com.cyratia.cyratia.features.media;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamMediaResolverRenderer_Factory implements Factory<TeamMediaResolverRenderer> {
  private final Provider<Router> routerProvider;

  private TeamMediaResolverRenderer_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public TeamMediaResolverRenderer get() {
    return newInstance(routerProvider.get());
  }

  public static TeamMediaResolverRenderer_Factory create(Provider<Router> routerProvider) {
    return new TeamMediaResolverRenderer_Factory(routerProvider);
  }

  /**
   * Lets a caller that already holds a Router build a renderer without a provider.
   */
  public static TeamMediaResolverRenderer newInstance(Router router) {
    return new TeamMediaResolverRenderer(router);
  }
}
