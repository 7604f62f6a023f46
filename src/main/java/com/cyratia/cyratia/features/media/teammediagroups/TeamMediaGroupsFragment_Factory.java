/*
 * Creates TeamMediaGroupsFragment objects through constructor injection with a Router taken from a
 * provider. create wraps the provider, and each get call fetches a Router at that moment and
 * builds a new fragment with it. newInstance lets a caller pass a Router directly.
 */
package com.cyratia.cyratia.features.media.teammediagroups;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamMediaGroupsFragment_Factory implements Factory<TeamMediaGroupsFragment> {
  private final Provider<Router> routerProvider;

  private TeamMediaGroupsFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public TeamMediaGroupsFragment get() {
    return newInstance(routerProvider.get());
  }

  public static TeamMediaGroupsFragment_Factory create(Provider<Router> routerProvider) {
    return new TeamMediaGroupsFragment_Factory(routerProvider);
  }

  public static TeamMediaGroupsFragment newInstance(Router router) {
    return new TeamMediaGroupsFragment(router);
  }
}
