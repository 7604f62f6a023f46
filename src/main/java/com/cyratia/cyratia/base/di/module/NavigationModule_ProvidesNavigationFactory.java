/*
 * Supplies Navigation by calling an instance method on the NavigationModule object passed in at
 * construction, rather than a static module method. The same module object serves every get, so
 * any state it keeps is shared by every Navigation it returns.
 */
package com.cyratia.cyratia.base.di.module;

import com.cyratia.navigation.Navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvidesNavigationFactory implements Factory<Navigation> {
  private final NavigationModule module;

  public NavigationModule_ProvidesNavigationFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public Navigation get() {
    return providesNavigation(module);
  }

  public static NavigationModule_ProvidesNavigationFactory create(NavigationModule module) {
    return new NavigationModule_ProvidesNavigationFactory(module);
  }

  /**
   * The module instance is a parameter, so callers can obtain a Navigation without creating a
   * factory.
   */
  public static Navigation providesNavigation(NavigationModule instance) {
    return Preconditions.checkNotNull(
        instance.providesNavigation(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
