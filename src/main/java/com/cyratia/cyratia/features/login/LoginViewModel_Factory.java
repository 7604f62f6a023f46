/*
 * Supplies LoginViewModel to Dagger: get resolves a CyraTiaAppSession from its provider on each
 * call and passes it to the constructor through newInstance, while create just wraps the provider.
 */
package com.cyratia.cyratia.features.login;

import com.cyratia.cyratia.base.session.CyraTiaAppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<CyraTiaAppSession> appSessionProvider;

  public LoginViewModel_Factory(Provider<CyraTiaAppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public LoginViewModel get() {
    // Each call returns a new view model, and the session it receives depends on its provider.
    return newInstance(appSessionProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<CyraTiaAppSession> appSessionProvider) {
    return new LoginViewModel_Factory(appSessionProvider);
  }

  public static LoginViewModel newInstance(CyraTiaAppSession appSession) {
    return new LoginViewModel(appSession);
  }
}
