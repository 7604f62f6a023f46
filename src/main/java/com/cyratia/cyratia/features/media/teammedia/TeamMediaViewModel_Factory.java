/*
 * Builds TeamMediaViewModel objects for Dagger from an AppSession and a Gson that come from
 * providers. create stores the two providers, and newInstance does the construction when both
 * values are already at hand.
 */
package com.cyratia.cyratia.features.media.teammedia;

import com.google.gson.Gson;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamMediaViewModel_Factory implements Factory<TeamMediaViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<Gson> gsonProvider;

  private TeamMediaViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<Gson> gsonProvider) {
    this.appSessionProvider = appSessionProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TeamMediaViewModel get() {
    // Both providers are queried on every call, so whether the session or the Gson is shared
    // between view models depends on how those providers are scoped.
    return newInstance(appSessionProvider.get(), gsonProvider.get());
  }

  public static TeamMediaViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<Gson> gsonProvider) {
    return new TeamMediaViewModel_Factory(appSessionProvider, gsonProvider);
  }

  public static TeamMediaViewModel newInstance(AppSession appSession, Gson gson) {
    return new TeamMediaViewModel(appSession, gson);
  }
}
