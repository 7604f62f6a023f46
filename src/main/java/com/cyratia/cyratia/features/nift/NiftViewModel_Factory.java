/*
 * Creates NiftViewModel objects for Dagger from an AppSession provider: create stores the
 * provider, and each get() fetches an AppSession and passes it to the view model's constructor
 * through newInstance.
 */
package com.cyratia.cyratia.features.nift;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NiftViewModel_Factory implements Factory<NiftViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private NiftViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public NiftViewModel get() {
    // Nothing is cached here, so two calls yield two distinct view models.
    return newInstance(appSessionProvider.get());
  }

  public static NiftViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new NiftViewModel_Factory(appSessionProvider);
  }

  public static NiftViewModel newInstance(AppSession appSession) {
    return new NiftViewModel(appSession);
  }
}
