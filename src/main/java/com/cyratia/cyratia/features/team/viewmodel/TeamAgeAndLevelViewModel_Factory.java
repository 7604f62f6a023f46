/*
 * Creates TeamAgeAndLevelViewModel objects from a single AppSession provider: create() wraps the
 * provider, and get() resolves it and calls newInstance(), which invokes the constructor.
 */
package com.cyratia.cyratia.features.team.viewmodel;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamAgeAndLevelViewModel_Factory implements Factory<TeamAgeAndLevelViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private TeamAgeAndLevelViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamAgeAndLevelViewModel get() {
    // Each call builds a new view model; the provider alone decides whether the session object is
    // shared.
    return newInstance(appSessionProvider.get());
  }

  public static TeamAgeAndLevelViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new TeamAgeAndLevelViewModel_Factory(appSessionProvider);
  }

  public static TeamAgeAndLevelViewModel newInstance(AppSession appSession) {
    return new TeamAgeAndLevelViewModel(appSession);
  }
}
