/*
 * Builds TeamFragment instances from a Router provider and an AppSession provider. create() stores
 * both providers. get() asks each one for a value, router first, and calls newInstance(), which
 * passes the values straight to the fragment constructor, so changing that constructor's
 * parameters means changing all three methods.
 */
package com.cyratia.cyratia.features.team.fragment;

import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamFragment_Factory implements Factory<TeamFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<AppSession> appSessionProvider;

  private TeamFragment_Factory(Provider<Router> routerProvider,
      Provider<AppSession> appSessionProvider) {
    this.routerProvider = routerProvider;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamFragment get() {
    return newInstance(routerProvider.get(), appSessionProvider.get());
  }

  public static TeamFragment_Factory create(Provider<Router> routerProvider,
      Provider<AppSession> appSessionProvider) {
    return new TeamFragment_Factory(routerProvider, appSessionProvider);
  }

  public static TeamFragment newInstance(Router router, AppSession appSession) {
    return new TeamFragment(router, appSession);
  }
}
