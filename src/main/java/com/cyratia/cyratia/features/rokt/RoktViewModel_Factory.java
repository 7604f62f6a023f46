/*
 * Creates RoktViewModel objects from an AppSession. get resolves the session through the stored
 * provider and hands it to newInstance. Callers that already hold a session can call newInstance
 * directly.
 */
package com.cyratia.cyratia.features.rokt;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RoktViewModel_Factory implements Factory<RoktViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private RoktViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public RoktViewModel get() {
    // The provider is looked up on each get, and this factory never keeps the view models it
    // returns.
    return newInstance(appSessionProvider.get());
  }

  public static RoktViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new RoktViewModel_Factory(appSessionProvider);
  }

  public static RoktViewModel newInstance(AppSession appSession) {
    return new RoktViewModel(appSession);
  }
}
