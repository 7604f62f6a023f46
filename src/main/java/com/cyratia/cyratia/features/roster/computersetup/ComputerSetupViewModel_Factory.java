/*
 * Creates ComputerSetupViewModel objects from an AppSession. create keeps a session provider, and
 * get resolves a session from it and passes that session to newInstance. Code that already has a
 * session can call newInstance directly.
 */
package com.cyratia.cyratia.features.roster.computersetup;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ComputerSetupViewModel_Factory implements Factory<ComputerSetupViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private ComputerSetupViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public ComputerSetupViewModel get() {
    // The provider is queried again on every get, and the factory itself holds no view model.
    return newInstance(appSessionProvider.get());
  }

  public static ComputerSetupViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new ComputerSetupViewModel_Factory(appSessionProvider);
  }

  public static ComputerSetupViewModel newInstance(AppSession appSession) {
    return new ComputerSetupViewModel(appSession);
  }
}
