/*
 * Creates DonateForPremiumViewModel instances for Dagger by taking an AppSession and a
 * DonateForPremiumReducer from their providers and handing both to the constructor.
 */
package com.cyratia.cyratia.features.upsell.donate;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DonateForPremiumViewModel_Factory implements Factory<DonateForPremiumViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<DonateForPremiumReducer> reducerProvider;

  private DonateForPremiumViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<DonateForPremiumReducer> reducerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public DonateForPremiumViewModel get() {
    // Each call queries both providers in argument order, session first and then reducer, and
    // returns a new view model; nothing is cached here.
    return newInstance(appSessionProvider.get(), reducerProvider.get());
  }

  public static DonateForPremiumViewModel_Factory create(
      Provider<AppSession> appSessionProvider, Provider<DonateForPremiumReducer> reducerProvider) {
    return new DonateForPremiumViewModel_Factory(appSessionProvider, reducerProvider);
  }

  /**
   * Builds the view model from dependencies that are already available, without any providers.
   */
  public static DonateForPremiumViewModel newInstance(AppSession appSession,
      DonateForPremiumReducer reducer) {
    return new DonateForPremiumViewModel(appSession, reducer);
  }
}
