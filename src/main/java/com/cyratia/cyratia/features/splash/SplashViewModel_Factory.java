/*
 * Supplies SplashViewModel to Dagger, built from the app session and an advertising context
 * provider. The two Providers are read only inside get, so every call constructs a new view model
 * through newInstance, which can also be called directly without Dagger.
 */
package com.cyratia.cyratia.features.splash;

import com.cyratia.cyratia.base.session.CyraTiaAppSession;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<CyraTiaAppSession> appSessionProvider;

  /**
   * Holds a Provider of AdContextProvider, so get unwraps it before construction.
   */
  private final Provider<AdContextProvider> adContextProvider;

  public SplashViewModel_Factory(Provider<CyraTiaAppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(appSessionProvider.get(), adContextProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<CyraTiaAppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    return new SplashViewModel_Factory(appSessionProvider, adContextProvider);
  }

  public static SplashViewModel newInstance(CyraTiaAppSession appSession,
      AdContextProvider adContextProvider) {
    return new SplashViewModel(appSession, adContextProvider);
  }
}
