/*
 * Dagger factory that builds a new PlanSelectionViewModel on each get call, reading an AppSession
 * and an AdContextProvider from its two providers at that moment. create wraps the providers into
 * a factory, and newInstance builds the view model directly from values that are already resolved.
 */
package com.cyratia.cyratia.features.plans;

import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PlanSelectionViewModel_Factory implements Factory<PlanSelectionViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AdContextProvider> adContextProvider;

  public PlanSelectionViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
  }

  @Override
  public PlanSelectionViewModel get() {
    // The providers are read on every call rather than at construction, so whether the
    // dependencies are shared is decided by the providers.
    return newInstance(appSessionProvider.get(), adContextProvider.get());
  }

  public static PlanSelectionViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    return new PlanSelectionViewModel_Factory(appSessionProvider, adContextProvider);
  }

  public static PlanSelectionViewModel newInstance(AppSession appSession,
      AdContextProvider adContextProvider) {
    return new PlanSelectionViewModel(appSession, adContextProvider);
  }
}
