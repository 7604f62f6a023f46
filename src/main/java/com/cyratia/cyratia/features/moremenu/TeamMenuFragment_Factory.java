/*
 * Builds TeamMenuFragment through its constructor, which takes a Router. Each get() fetches a
 * router from the stored provider and passes it to newInstance, which also serves callers that
 * already hold a router.
 */
package com.cyratia.cyratia.features.moremenu;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TeamMenuFragment_Factory implements Factory<TeamMenuFragment> {
  private final Provider<Router> routerProvider;

  private TeamMenuFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public TeamMenuFragment get() {
    // Returns a new fragment on every call.
    return newInstance(routerProvider.get());
  }

  public static TeamMenuFragment_Factory create(Provider<Router> routerProvider) {
    return new TeamMenuFragment_Factory(routerProvider);
  }

  public static TeamMenuFragment newInstance(Router router) {
    return new TeamMenuFragment(router);
  }
}
