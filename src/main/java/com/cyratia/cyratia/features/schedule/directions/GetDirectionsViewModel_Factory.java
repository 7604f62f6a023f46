/*
 * Builds GetDirectionsViewModel instances for Dagger. create stores providers for the session and
 * the ad context, and each get() pulls one value from each provider and passes them to
 * newInstance. newInstance calls the constructor with appSession first, then adContextProvider.
 */
package com.cyratia.cyratia.features.schedule.directions;

import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetDirectionsViewModel_Factory implements Factory<GetDirectionsViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private GetDirectionsViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    this.appSessionProvider = appSessionProvider;
    this.adContextProvider = adContextProvider;
  }

  @Override
  public GetDirectionsViewModel get() {
    return newInstance(appSessionProvider.get(), adContextProvider.get());
  }

  public static GetDirectionsViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AdContextProvider> adContextProvider) {
    return new GetDirectionsViewModel_Factory(appSessionProvider, adContextProvider);
  }

  /**
   * Static so callers that already hold the values can build the view model without providers; the
   * argument order must match the constructor.
   */
  public static GetDirectionsViewModel newInstance(AppSession appSession,
      AdContextProvider adContextProvider) {
    return new GetDirectionsViewModel(appSession, adContextProvider);
  }
}
