/*
 * Builds TeamMediaResolverViewModel objects through constructor injection. get() draws an
 * AppSession and a TeamMediaResolverReducer from their providers and passes both to newInstance,
 * which calls the constructor. Every get() therefore yields a new view model.
 */
package com.cyratia.cyratia.features.media;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamMediaResolverViewModel_Factory implements Factory<TeamMediaResolverViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<TeamMediaResolverReducer> reducerProvider;

  private TeamMediaResolverViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<TeamMediaResolverReducer> reducerProvider) {
    this.appSessionProvider = appSessionProvider;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public TeamMediaResolverViewModel get() {
    return newInstance(appSessionProvider.get(), reducerProvider.get());
  }

  /**
   * Only stores the two providers; neither is queried until get() runs.
   */
  public static TeamMediaResolverViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<TeamMediaResolverReducer> reducerProvider) {
    return new TeamMediaResolverViewModel_Factory(appSessionProvider, reducerProvider);
  }

  public static TeamMediaResolverViewModel newInstance(AppSession appSession,
      TeamMediaResolverReducer reducer) {
    return new TeamMediaResolverViewModel(appSession, reducer);
  }
}
