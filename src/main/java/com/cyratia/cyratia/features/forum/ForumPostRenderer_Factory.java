/*
 * Builds ForumPostRenderer objects, each given a Router. The factory keeps the Router provider
 * passed to create(), and each get() fetches a router from it and passes it to newInstance().
 */
package com.cyratia.cyratia.features.forum;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ForumPostRenderer_Factory implements Factory<ForumPostRenderer> {
  private final Provider<Router> routerProvider;

  private ForumPostRenderer_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public ForumPostRenderer get() {
    return newInstance(routerProvider.get());
  }

  public static ForumPostRenderer_Factory create(Provider<Router> routerProvider) {
    return new ForumPostRenderer_Factory(routerProvider);
  }

  /**
   * Lets a caller that already has a Router build a renderer without going through a provider.
   */
  public static ForumPostRenderer newInstance(Router router) {
    return new ForumPostRenderer(router);
  }
}
