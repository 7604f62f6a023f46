/*
 * Supplies a Router by pairing the held NavigationModule with a Navigation fetched from its
 * provider on each get. The Navigation is resolved before the module method runs, so an exception
 * from that provider stops the Router from being built. A null result from providesRouter throws
 * rather than being injected.
 */
package com.cyratia.cyratia.base.di.module;

import com.cyratia.navigation.Navigation;
import com.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvidesRouterFactory implements Factory<Router> {
  private final NavigationModule module;

  private final Provider<Navigation> navigationProvider;

  public NavigationModule_ProvidesRouterFactory(NavigationModule module,
      Provider<Navigation> navigationProvider) {
    this.module = module;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public Router get() {
    // navigationProvider.get() is evaluated as an argument first, so the Navigation dependency is
    // obtained fresh from its provider before each Router is requested.
    return providesRouter(module, navigationProvider.get());
  }

  public static NavigationModule_ProvidesRouterFactory create(NavigationModule module,
      Provider<Navigation> navigationProvider) {
    return new NavigationModule_ProvidesRouterFactory(module, navigationProvider);
  }

  /**
   * The Navigation is passed in explicitly, so a caller may supply any instance rather than the
   * one the provider would return.
   */
  public static Router providesRouter(NavigationModule instance, Navigation navigation) {
    return Preconditions.checkNotNull(
        instance.providesRouter(navigation),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
