/*
 * Builds DLDeepLinkResolver for Dagger from a single AppSession provider. get reads the provider
 * and passes the session to newInstance, which calls the constructor.
 */
package com.cyratia.cyratia.base.navigation.weblinks;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DLDeepLinkResolver_Factory implements Factory<DLDeepLinkResolver> {
  private final Provider<AppSession> appSessionProvider;

  private DLDeepLinkResolver_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  /**
   * Nothing is cached: each call reads the provider and returns a new resolver.
   */
  @Override
  public DLDeepLinkResolver get() {
    return newInstance(appSessionProvider.get());
  }

  public static DLDeepLinkResolver_Factory create(Provider<AppSession> appSessionProvider) {
    return new DLDeepLinkResolver_Factory(appSessionProvider);
  }

  public static DLDeepLinkResolver newInstance(AppSession appSession) {
    return new DLDeepLinkResolver(appSession);
  }
}
