/*
 * Supplies TeamAgeAndLevelViewModel objects to Dagger: the factory keeps a Provider of AppSession,
 * and each get() asks it for a session and hands that to newInstance, which calls the constructor,
 * so every get() returns a new view model.
 */
package com.cyratia.cyratia.features.team.tabs;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamAgeAndLevelViewModel_Factory implements Factory<TeamAgeAndLevelViewModel> {
  private final Provider<AppSession> appSessionProvider;

  public TeamAgeAndLevelViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public TeamAgeAndLevelViewModel get() {
    return newInstance(appSessionProvider.get());
  }

  public static TeamAgeAndLevelViewModel_Factory create(
      Provider<AppSession> appSessionProvider) {
    return new TeamAgeAndLevelViewModel_Factory(appSessionProvider);
  }

  public static TeamAgeAndLevelViewModel newInstance(AppSession appSession) {
    return new TeamAgeAndLevelViewModel(appSession);
  }
}
