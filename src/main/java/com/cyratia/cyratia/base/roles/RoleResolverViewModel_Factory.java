/*
 * Builds RoleResolverViewModel for Dagger from providers of AppSession and RoleResolverReducer.
 * get reads both and passes them to newInstance, which calls the view model constructor.
 */
package com.cyratia.cyratia.base.roles;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoleResolverViewModel_Factory implements Factory<RoleResolverViewModel> {
  private final Provider<AppSession> appSessionProvider;

  /**
   * This provider is read once per get call, so each view model built here receives whatever
   * reducer the provider returns at that moment.
   */
  private final Provider<RoleResolverReducer> reducerProvider;

  private RoleResolverViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<RoleResolverReducer> reducerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public RoleResolverViewModel get() {
    return newInstance(appSessionProvider.get(), reducerProvider.get());
  }

  public static RoleResolverViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<RoleResolverReducer> reducerProvider) {
    return new RoleResolverViewModel_Factory(appSessionProvider, reducerProvider);
  }

  /**
   * Parameter order follows the constructor: session first, then reducer.
   */
  public static RoleResolverViewModel newInstance(AppSession appSession,
      RoleResolverReducer reducer) {
    return new RoleResolverViewModel(appSession, reducer);
  }
}
