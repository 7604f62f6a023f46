/*
 * Sets the router field of a TeamListFragment from a provider, as Dagger's MembersInjector for
 * that fragment.
 */
package com.cyratia.cyratia.features.teamlist;

import com.cyratia.cyratia.navigation.Router;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeamListFragment_MembersInjector implements MembersInjector<TeamListFragment> {
  private final Provider<Router> routerProvider;

  private TeamListFragment_MembersInjector(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(TeamListFragment instance) {
    // The provider is asked for a router on every injection, so instances are shared only if the
    // provider returns the same one.
    injectRouter(instance, routerProvider.get());
  }

  public static MembersInjector<TeamListFragment> create(Provider<Router> routerProvider) {
    return new TeamListFragment_MembersInjector(routerProvider);
  }

  // Writes the field directly, so router must be visible in this package rather than private.
  public static void injectRouter(TeamListFragment instance, Router router) {
    instance.router = router;
  }
}
